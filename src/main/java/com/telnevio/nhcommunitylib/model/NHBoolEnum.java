/*
 * Two-valued flag whose constants are Yes and No, in that order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHBoolEnum {
    Yes, No
}
