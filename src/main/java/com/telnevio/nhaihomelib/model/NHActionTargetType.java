/*
 * Declares five action target kinds, Device through ThirdEventControl, in ordinal order.
 */
package com.telnevio.nhaihomelib.model;

public enum NHActionTargetType {
    Device,
    Scene,
    Linkage,
    Event,
    ThirdEventControl
}
