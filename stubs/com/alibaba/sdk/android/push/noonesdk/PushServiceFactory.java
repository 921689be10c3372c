/*
 * Stand-in for Alibaba Cloud Push (com.aliyun.ams:alicloud-android-push), which Maven Central does
 * not serve: only the members the app calls. A push service is a cloud service, so nothing is sent
 * off the machine: the device id is made here and every request answers at once.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.IPushPermissionCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /**
     * What the push service does when a notification for this device arrives: hands it, with its
     * extras, to the app's MessageReceiver, which shows it.
     */
    public static void deliver(Context context, String title, String summary, Map<String, String> extras) {
        context.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("msgId", UUID.randomUUID().toString()).putExtra("title", title)
                .putExtra("summary", summary).putExtra("extraMap", new JSONObject(extras).toString()));
    }

    /** One device id per process, made on this machine; every call succeeds. */
    private static final class LocalPushService implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onSuccess("success");
        }

        /**
         * This does nothing, so notifications posted by MessageReceiver stay shown, whereas the
         * real SDK clears the notifications it has posted.
         */
        @Override
        public void clearNotifications() {
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            callback.onSuccess("success");
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            callback.onSuccess("success");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            callback.onSuccess("success");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            callback.onSuccess("success");
        }

        @Override
        public void setNotificationShowInGroup(boolean inGroup) {
        }

        @Override
        public void requestNotificationPermission(Activity activity, int requestCode, IPushPermissionCallback callback) {
            // This reports the permission as granted without checking it or asking the user,
            // whereas the real SDK asks the user for the notification permission.
            callback.onPushPermissionGranted();
        }
    }
}
