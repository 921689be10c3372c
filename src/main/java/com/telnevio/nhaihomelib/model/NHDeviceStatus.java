/*
 * Declares three device states, with UnActivation first at ordinal zero and Online last at two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHDeviceStatus {
    UnActivation,
    Offline,
    Online
}
