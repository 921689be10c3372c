/*
 * Two notification kinds, SystemUpdate and PrivatePolicy.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHNotificationType {
    SystemUpdate, PrivatePolicy
}
