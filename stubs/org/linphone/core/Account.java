/*
 * Stand-in for the linphone SIP stack (org.linphone:linphone-sdk-android), which Maven Central does
 * not serve: only the members the app calls. No SIP core is ever made here, so no account
 * registers anywhere.
 */
package org.linphone.core;

public interface Account {
    AccountParams getParams();

    void setParams(AccountParams params);
}
