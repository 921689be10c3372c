/*
 * Declares four kinds, Launch, Login, Main and Info, at ordinals zero through three.
 */
package com.telnevio.nhaihomelib.model;

public enum NHAdType {
    Launch,
    Login,
    Main,
    Info
}
