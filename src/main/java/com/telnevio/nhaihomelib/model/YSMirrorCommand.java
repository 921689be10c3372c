/*
 * Three mirror commands named UpDown, LeftRight and Center, in that order.
 */
package com.telnevio.nhaihomelib.model;

public enum YSMirrorCommand {
    UpDown, LeftRight, Center
}
