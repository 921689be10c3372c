/*
 * Three community kinds: COMMUNITY, OFFICE and PERSONAL.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHCommunityType {
    COMMUNITY, OFFICE, PERSONAL
}
