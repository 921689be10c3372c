/*
 * Declares three protocol constants, Paas, Ys and ALi, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHProtocol {
    Paas,
    Ys,
    ALi
}
