/*
 * The same three constants as NSCommunityType, in the same order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NSCommunityTypeEmployees {
    COMMUNITY, OFFICE, PERSONAL
}
