/*
 * Single-constant enum whose only value is YS.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHCustomPlatform {
    YS
}
