/*
 * Picks one of the two cloud platforms labelled beside each constant.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAccessPlatform {
    MAIN,   //主云
    IOT,    //IoT云
}
