/*
 * Wraps the WeChat Open SDK's IWXAPI to open or share mini programs, showing a toast when WeChat
 * is absent or a send fails. Companion.init must run first. It creates the single instance, builds
 * the API and registers the app id. Until then getInstance returns null and mWXApi is unset.
 */
package app.platform;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

public final class WeChatLauncher {

    public static final Companion Companion = new Companion();

    /** Companion.getInstance() for Kotlin callers, which see Companion as the class. */
    public static WeChatLauncher getInstance() {
        return sInstance;
    }

    /**
     * Assigned only in Companion.init. Before that, requireApi returns null, and both launch
     * methods throw on their first call to it.
     */
    private IWXAPI mWXApi;

    public void launchMiniProgram(String username, String path, int type) {
        if (!requireApi().isWXAppInstalled()) {
            Toaster.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        req.path = path;
        req.miniprogramType = type;
        // sendReq returning false is the only failure signal checked. A toast is shown, and
        // nothing is retried.
        if (!requireApi().sendReq(req)) {
            Toaster.show("\u8df3\u8f6c\u5fae\u4fe1\u5931\u8d25");
        }
    }

    public void shareMiniProgram(String webpageUrl, String username, String path,
                                 String title, String description,
                                 boolean withShareTicket, String thumbData) {
        if (!requireApi().isWXAppInstalled()) {
            Toaster.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        // Sharing always uses type 0, while launchMiniProgram takes the type from its caller.
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = username;
        miniProgramObj.path = path;
        miniProgramObj.withShareTicket = withShareTicket;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;

        // A "prefix,payload" value carries the Base64 data after the first comma
        if (thumbData != null && thumbData.contains(",")) {
            // split breaks at every comma, so index 1 is the text between the first and second
            // comma. For "data:image/png;base64,AAAA" that is "AAAA". Flag 0 is Base64.DEFAULT.
            msg.thumbData = Base64.decode(
                    thumbData.split(",")[1], 0);
        } else {
            msg.thumbData = Base64.decode(thumbData, 0);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fresh random UUID gives each share request its own transaction id.
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        // WXSceneSession targets a chat session, not the moments feed or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!requireApi().sendReq(req)) {
            Toaster.show("\u8df3\u8f6c\u5fae\u4fe1\u5931\u8d25");
        }
    }

    @NonNull
    public IWXAPI requireApi() {
        return mWXApi;
    }

    public static final class Companion {

        public Companion() {}

        public WeChatLauncher getInstance() {
            return sInstance;
        }

        /**
         * Each call replaces any earlier instance with a new one. The null checks always pass
         * here, because getInstance returns the object just assigned.
         */
        public void init(Context context) {
            sInstance = new WeChatLauncher();
            WeChatLauncher launcher = getInstance();
            if (launcher != null) {
                // The third argument, true, asks the SDK to check the app signature. registerApp
                // below must follow creation, so it runs second.
                launcher.mWXApi = WXAPIFactory.createWXAPI(
                        context, "YOUR_WX_APP_ID", true);
            }
            launcher = getInstance();
            if (launcher != null) {
                launcher.mWXApi.registerApp("YOUR_WX_APP_ID");
            }
        }
    }

    /**
     * Written only by Companion.init, and read by both getInstance methods.
     */
    private static WeChatLauncher sInstance;
}
