/*
 * Three access status values; Fail is declared first, so its ordinal is 0.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAccessStatus {
    Fail, Success, Downing
}
