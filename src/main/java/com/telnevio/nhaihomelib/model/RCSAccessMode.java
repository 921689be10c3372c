/*
 * Declares three constants, Read, Write and RW, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

/**
 * RCS访问模式枚举值
 */
public enum RCSAccessMode {
    Read,
    Write,
    RW
}
