/*
 * Holds one mutable static int, mSn, which starts at 1 and is visible throughout the package.
 */
package com.telnevio.nhaihomelib.model;

public final class NsdpModelKt {
    static int mSn = 1;
}
