/*
 * Stand-in for DCloud's uni-MP SDK (uni-mini-program host engine), which Maven Central does not
 * serve: only the members the app calls. The engine that runs a mini-program is not here: opening
 * one records the request and reports it running, events the host sends it are recorded, and
 * sendNativeEvent carries an event of the mini-program to the host's handler.
 */
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
