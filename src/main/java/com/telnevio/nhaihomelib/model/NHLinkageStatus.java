/*
 * Declares two linkage states, Unable at ordinal zero and Enable at ordinal one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHLinkageStatus {
    Unable,
    Enable
}
