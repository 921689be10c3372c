/*
 * Declares two constants, Yes at ordinal zero and No at ordinal one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHBoolEnum {
    Yes,
    No
}
