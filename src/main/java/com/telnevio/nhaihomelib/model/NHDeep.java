/*
 * Declares three levels, Province, City and then Area, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHDeep {
    Province,
    City,
    Area
}
