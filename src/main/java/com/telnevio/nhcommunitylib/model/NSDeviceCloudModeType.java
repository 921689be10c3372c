/*
 * Two cloud mode values, DIRECT_MODE first and then EDGE_MODE.
 */
package com.telnevio.nhcommunitylib.model;

public enum NSDeviceCloudModeType {
    DIRECT_MODE, EDGE_MODE
}
