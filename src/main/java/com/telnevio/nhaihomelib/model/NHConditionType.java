/*
 * Declares four condition kinds, property, time, and, or, in that ordinal order.
 */
package com.telnevio.nhaihomelib.model;

public enum NHConditionType {
    property,
    time,
    and,
    or
}
