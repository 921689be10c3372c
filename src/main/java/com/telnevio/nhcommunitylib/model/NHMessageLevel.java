/*
 * Two message levels, NORMAL and WARM, in that order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHMessageLevel {
    NORMAL, WARM
}
