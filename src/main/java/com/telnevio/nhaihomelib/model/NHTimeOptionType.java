/*
 * Declares five time option kinds, with unknown first at ordinal zero and timeperiod last.
 */
package com.telnevio.nhaihomelib.model;

public enum NHTimeOptionType {
    unknown,
    sunrise,
    sunset,
    timepoint,
    timeperiod
}
