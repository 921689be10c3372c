/*
 * Two access resource kinds, Visitor and ShareZone, in that order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAccessResourceType {
    Visitor, ShareZone
}
