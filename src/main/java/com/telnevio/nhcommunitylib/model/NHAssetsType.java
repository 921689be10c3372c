/*
 * Two asset kinds, Apartment and ParkingSpace, in that order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAssetsType {
    Apartment, ParkingSpace
}
