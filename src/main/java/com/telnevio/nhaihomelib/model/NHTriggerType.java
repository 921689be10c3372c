/*
 * Declares two trigger kinds, immediately at ordinal zero and trigger at one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHTriggerType {
    immediately,
    trigger
}
