/*
 * Stand-in for the linphone SIP stack (org.linphone:linphone-sdk-android), which Maven Central does
 * not serve: only the members the app calls. No SIP core is ever made here, so no account
 * registers anywhere.
 */
package org.linphone.core;

public abstract class Factory {
    private static final Factory INSTANCE = new Factory() {
    };

    public static Factory instance() {
        return INSTANCE;
    }
}
