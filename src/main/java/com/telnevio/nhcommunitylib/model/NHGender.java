/*
 * Two gender values, Male first and then Female.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHGender {
    Male, Female
}
