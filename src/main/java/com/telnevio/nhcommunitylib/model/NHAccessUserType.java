/*
 * Two kinds of access user, User and Visitor, in that order.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHAccessUserType {
    User, Visitor
}
