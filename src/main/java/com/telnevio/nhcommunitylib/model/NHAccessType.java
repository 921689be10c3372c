/*
 * Ten access method kinds, declared from Card through Bluetooth.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAccessType {
    Card, Face, QR, Wave, Password, Indoor, Management, Finger, Remote, Bluetooth
}
