/*
 * Five operating system values, with separate Pad variants of Android and Ios.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHOs {
    Android, IOS, PadAndroid, PadIos, Harmony
}
