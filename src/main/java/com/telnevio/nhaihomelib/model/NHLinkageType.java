/*
 * Declares two linkage kinds, Custom at ordinal zero and Security at ordinal one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHLinkageType {
    Custom,
    Security
}
