/*
 * Declares nine zone icon kinds, with DEFAULT last at ordinal eight.
 */
package com.telnevio.nhaihomelib.model;

public enum NHZoneIconType {
    LIVING,
    BEDROOM,
    DINING,
    BATHROOM,
    BALCONY,
    KITCHEN,
    WHOLE,
    UNALLOCATED,
    DEFAULT
}
