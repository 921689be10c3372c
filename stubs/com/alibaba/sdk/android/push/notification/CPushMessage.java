/*
 * Stand-in for Alibaba Cloud Push (com.aliyun.ams:alicloud-android-push), which Maven Central does
 * not serve: only the members the app calls. A push service is a cloud service, so nothing is sent
 * off the machine: the device id is made here and every request answers at once.
 */
package com.alibaba.sdk.android.push.notification;

/** A message (not a notification) pushed to the app. */
public class CPushMessage {
    /**
     * Nothing sets these fields, so every getter returns null, unlike messages the real SDK
     * delivers.
     */
    private String appId;
    private String messageId;
    private String title;
    private String content;

    public String getAppId() {
        return appId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
