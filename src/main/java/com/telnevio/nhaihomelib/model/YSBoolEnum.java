/*
 * Two-valued flag whose constants are Yes and No, in that order.
 */
package com.telnevio.nhaihomelib.model;

public enum YSBoolEnum {
    Yes, No
}
