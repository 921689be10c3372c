/*
 * Declares two family kinds, Admin at ordinal zero and User at ordinal one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHFamilyType {
    Admin,
    User
}
