/*
 * Six alarm sensor kinds, declared from IR through ABDUCT.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAlarmSensorType {
    IR, DOOR_SENSOR, SMOKE_SENSATION, COALGAS, URGENT, ABDUCT
}
