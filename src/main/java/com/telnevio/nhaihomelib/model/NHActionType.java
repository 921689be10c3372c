/*
 * Declares three lowercase action kinds, write, pause and read, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHActionType {
    write,
    pause,
    read
}
