/*
 * Stand-in for Alibaba Cloud Push (com.aliyun.ams:alicloud-android-push), which Maven Central does
 * not serve: only the members the app calls. A push service is a cloud service, so nothing is sent
 * off the machine: the device id is made here and every request answers at once.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
