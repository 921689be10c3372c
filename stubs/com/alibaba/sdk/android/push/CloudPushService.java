/*
 * Stand-in for Alibaba Cloud Push (com.aliyun.ams:alicloud-android-push), which Maven Central does
 * not serve: only the members the app calls. A push service is a cloud service, so nothing is sent
 * off the machine: the device id is made here and every request answers at once.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Context;

public interface CloudPushService {
    String getDeviceId();

    void register(Context context, CommonCallback callback);

    void clearNotifications();

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void setNotificationShowInGroup(boolean inGroup);

    void requestNotificationPermission(Activity activity, int requestCode, IPushPermissionCallback callback);
}
