/*
 * Three message categories; the names start in lowercase, so name() returns, for example,
 * deviceWarning.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHMessageCategory {
    deviceNotification, deviceWarning, systemNotification
}
