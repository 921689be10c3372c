/*
 * Three community kinds with the same constants as NHCommunityType.
 */
package com.telnevio.nhcommunitylib.model;

public enum NSCommunityType {
    COMMUNITY, OFFICE, PERSONAL
}
