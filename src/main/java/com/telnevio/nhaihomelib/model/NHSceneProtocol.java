/*
 * Declares three scene protocol constants, Fix, Lon and KNX, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHSceneProtocol {
    Fix,
    Lon,
    KNX
}
