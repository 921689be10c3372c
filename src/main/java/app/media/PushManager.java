/*
 * Wraps one CloudPushService instance to turn push delivery on and off, bind and unbind device
 * tags, and ask once for notification permission. Tags that bind successfully are kept in a static
 * list. disablePush unbinds that list and clears it only when the unbind succeeds. Channel and tag
 * calls complete asynchronously, and their callbacks only log, apart from the tag list updates.
 */
package app.media;

import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.ArrayList;

import app.download.SettingsStore;
import app.log.Logger;

public final class PushManager {
 public static final PushManager INSTANCE = new PushManager();
 /**
  * Shared static list of tags reported as bound. Callbacks add to it and clear it without any
  * locking.
  */
 public static final ArrayList<String> tags = new ArrayList();
 /**
  * Fetched once when the class is initialized and used by every method.
  */
 public static final CloudPushService pushService = PushServiceFactory.getCloudPushService();

 public void clearNotifications() {
  pushService.clearNotifications();
 }

 public java.util.ArrayList<String> getTags() {
  return tags;
 }

 public void bindTags( java.util.List tagResult) {
  // A null list is passed on as a null array. The tag list is only updated in onSuccess.
  pushService.bindTag(1, tagResult != null ? (String[]) tagResult.toArray(new String[0]) : null, (String) null, new com.alibaba.sdk.android.push.CommonCallback() {
   @Override
   public void onSuccess(String response) {
    Logger.debug("Bind Tags(" + tagResult + ") Success");
    // Only non-null items are recorded. Duplicates aren't checked, so binding the same tag twice
    // stores it twice.
    if (tagResult != null) {
     java.util.Iterator it = tagResult.iterator();
     while (it.hasNext()) {
      java.lang.Object tag = it.next();
      if (tag != null) {
       INSTANCE.getTags().add((String) tag);
      }
     }
    }
   }

   @Override
   public void onFailed(String errorCode, String errorMessage) {
    Logger.error("Bind Tags(" + tagResult + ") Fail");
   }
  });
 }

 public PushManager(){
 }

 public void disablePush(){
  INSTANCE.clearNotifications();
  // The unbind below is issued right away, without waiting for this callback.
  pushService.turnOffPushChannel(new com.alibaba.sdk.android.push.CommonCallback() {
   @Override
   public void onSuccess(String response) {
    Logger.debug("Turn off Push Service Success");
   }

   @Override
   public void onFailed(String errorCode, String errorMessage) {
    Logger.error("Turn off Push Service Fail");
   }
  });

  ArrayList tags = INSTANCE.getTags();
  if (tags.size() > 0) {
   // Only sent when tags were recorded. The array is a snapshot taken at call time.
   pushService.unbindTag(1, (String[]) tags.toArray(new String[0]), (String) null, new com.alibaba.sdk.android.push.CommonCallback() {
    @Override
    public void onSuccess(String response) {
     Logger.debug("Unbind Tags(" + INSTANCE.getTags() + ") Success");
     // Cleared only on success, so after a failed unbind the tags stay for the next disablePush.
     // Tags added while the unbind is pending are cleared as well.
     INSTANCE.getTags().clear();
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
     Logger.error("Unbind Tags(" + INSTANCE.getTags() + ") Fail");
    }
   });
  }
 }

 public void enablePush(){
  // Grouping is set before the channel is turned back on.
  pushService.setNotificationShowInGroup(true);
  pushService.turnOnPushChannel(new com.alibaba.sdk.android.push.CommonCallback() {
   @Override
   public void onSuccess(String response) {
    Logger.debug("Turn on Push Service Success");
   }

   @Override
   public void onFailed(String errorCode, String errorMessage) {
    Logger.error("Turn on Push Service Fail");
   }
  });
 }

 public void requestNotificationPermission(android.app.Activity activity){
  Object[] objArr = new java.lang.Object[1];
  SettingsStore prefs = SettingsStore.INSTANCE;
  Boolean defaultValue = java.lang.Boolean.FALSE;
  // This read only feeds the log line; the decision below reads the flag again.
  objArr[0] = prefs.getValue("ds_request_permission", defaultValue);
  Logger.debug("ds_request_permission", objArr);
  // Ask for the notification permission only once
  if ((java.lang.Boolean) prefs.getValue("ds_request_permission", defaultValue)) {

  } else {
   // The flag is saved before the request completes, so a forbidden or dismissed prompt also
   // prevents any later request.
   prefs.setValue("ds_request_permission", true);
   pushService.requestNotificationPermission(activity, 0, new com.alibaba.sdk.android.push.IPushPermissionCallback() {
    @Override
    public void onPushPermissionForbidden() {
     Logger.debug("PushPermissionForbidden");
     // On API 26 and above, a forbidden result opens this app's notification settings screen; on
     // older versions nothing more happens.
     if (Build.VERSION.SDK_INT >= 26) {
      android.content.Intent intent = new android.content.Intent();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
      intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
      activity.startActivity(intent);
     }
    }

    @Override
    public void onPushPermissionGranted() {
     Logger.debug("PushPermissionGranted");
    }
   });
  }
 }
}
