/*
 * Stand-in for Alibaba Cloud Push (com.aliyun.ams:alicloud-android-push), which Maven Central does
 * not serve: only the members the app calls. A push service is a cloud service, so nothing is sent
 * off the machine: the device id is made here and every request answers at once.
 */
package com.alibaba.sdk.android.push.register;

import android.app.Application;

/** A phone maker's push channel: there is none on this machine, so registering does nothing. */
public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Application application, String appId, String appKey) {
    }
}
