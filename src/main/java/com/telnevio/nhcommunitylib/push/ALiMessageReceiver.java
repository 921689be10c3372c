/*
 * Receives Alibaba Cloud push callbacks and turns notification extras into NHPayload objects for
 * NotificationDispatcher. When a notification arrives, its extra map is copied into a JSONObject,
 * turned into a string, decoded with the shared JSON codec and sent to the default dispatcher.
 * When a notification is clicked or opened, the extras already arrive as a string, which is
 * decoded directly and sent to the opened dispatcher. The remaining callbacks only log, and a null
 * decode result means nothing is dispatched.
 */
package com.telnevio.nhcommunitylib.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.telnevio.nhcommunitylib.model.NHPayload;
import com.telnevio.nhcommunitylib.model.SaasMessageKt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

import app.notification.NotificationDispatcher;

import app.download.AppConstants;

/**
 * 阿里云推送消息接收与处理
 */
public final class ALiMessageReceiver extends MessageReceiver {

    @Override
    public void onNotification(Context context, final String title, final String summary, Map extraMap) {
        try {
            Logger.info("ALiMessageReceiver onNotification: (title=" + title + "; summary=" + summary +"; extraMap=" + extraMap +";)");

            // Generate JSON String
            JSONObject ext = new JSONObject();
            // A null extraMap leaves the object empty, and that empty JSON is still passed to the
            // decoder.
            if (extraMap != null) {
                for (Object o : extraMap.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    // Each key is cast to String, so a non-String key throws ClassCastException. A
                    // null key or a non-finite number makes put throw JSONException, which is
                    // rethrown below. A null value puts no mapping.
                    ext.put((String)e.getKey(), e.getValue());
                }
            }

            String dataJson = ext.toString();
            // The decoder returns null when the extras do not form a payload; that case is skipped
            // without error.
            NHPayload payload = SaasMessageKt.decodeNHPayload(AppConstants.JSON_CODEC, dataJson);
            if (payload != null) {
                Logger.debug(payload);
                // Arrivals use getInstance(), while the click and open handlers below use
                // getOpenedDispatcher(), so the two kinds of event reach separate dispatchers.
                NotificationDispatcher.getInstance().dispatch(payload);
            }
        } catch (JSONException e) {
            // The override cannot declare JSONException, so the checked exception leaves this
            // method unwrapped through the helper.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, final String title, final String summary, String extraMap) {
        Logger.info("ALiMessageReceiver onNotificationClickedWithNoAction: (title=" + title + "; summary=" + summary +"; extraMap=" + extraMap +";)");
        // Clicks without an action follow the same decode-and-dispatch path as
        // onNotificationOpened.
        NHPayload msg = SaasMessageKt.decodeNHPayload(AppConstants.JSON_CODEC, extraMap);
        if (msg != null) {
            NotificationDispatcher.getOpenedDispatcher().dispatch(msg);
        }
    }

    @Override
    public void onNotificationOpened(Context context, final String title, final String summary, String extraMap) {
        Logger.info("ALiMessageReceiver onNotificationOpened: (title=" + title + "; summary=" + summary +"; extraMap=" + extraMap +";)");
        NHPayload msg = SaasMessageKt.decodeNHPayload(AppConstants.JSON_CODEC, extraMap);
        if (msg != null) {
            NotificationDispatcher.getOpenedDispatcher().dispatch(msg);
        }
    }

    @Override
    public void onNotificationRemoved(Context context, String msgId) {
        Logger.info("ALiMessageReceiver onNotificationRemoved: msgId -> " + msgId);
    }

    @Override
    public void onMessage(Context context, CPushMessage message) {
        // Every field is guarded separately, so a null message logs "null" values instead of
        // throwing.
        Logger.info("ALiMessageReceiver onMessage: " + "AppId->" + (message != null ? message.getAppId() : null) + "; MsgId -> " + (message != null ? message.getMessageId() : null) + "MsgTitle->" + (message != null ? message.getTitle() : null) + "; MsgContent->" + (message != null ? message.getContent() : null));
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map extraMap, int openType, String openActivity, String openUrl) {
        Logger.info("ALiMessageReceiver onNotificationReceivedInApp: (" + "title=" + title + "; " + "summary=" + summary +"; " + "extraMap=" + extraMap + "; " + "openType=" + openType + "; " + "openActivity=" + openActivity + "; " + "openUrl = " + openUrl + ")");
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
