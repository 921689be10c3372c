/*
 * Four family relation kinds, declared from Other through Friend.
 */
package com.telnevio.nhcommunitylib.model;

public enum NSFamilyType {
    Other, Parent, Child, Friend
}
