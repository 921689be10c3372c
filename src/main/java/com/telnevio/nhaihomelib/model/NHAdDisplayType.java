/*
 * Declares three display kinds, with Disposable first at ordinal zero and DevicePicture last.
 */
package com.telnevio.nhaihomelib.model;

public enum NHAdDisplayType {
    Disposable,
    Permanent,
    DevicePicture
}
