/*
 * Stand-in for DCloud's uni-MP SDK (uni-mini-program host engine), which Maven Central does not
 * serve: only the members the app calls. The engine that runs a mini-program is not here: opening
 * one records the request and reports it running, events the host sends it are recorded, and
 * sendNativeEvent carries an event of the mini-program to the host's handler.
 */
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public final class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private IOnUniMPEventCallBack eventCallBack;
    /** The mini-programs opened, newest last. */
    public final List<UniMP> opened = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The config is ignored and success is reported at once; the SDK starts its engine first.
     */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        callback.onInitFinished(true);
    }

    public String getAppBasePath(Context context) {
        return context.getFilesDir().getPath() + "/apps/";
    }

    /** The released wgt's name and code (from its manifest.json), or null when none is released. */
    public JSONObject getAppVersionInfo(String appid) {
        File wgt = new File(getAppBasePath(context), appid + ".wgt");
        if (!wgt.exists()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(wgt); InputStream in = zip.getInputStream(zip.getEntry("manifest.json"))) {
            JSONObject version = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("version");
            return new JSONObject().put("name", version.optString("name")).put("code", version.getInt("code"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nothing is launched here; the SDK opens the mini-program in its own screen.
     */
    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) {
        UniMP uniMP = new UniMP(appid, configuration);
        opened.add(uniMP);
        return uniMP;
    }

    /** Copies the wgt to the run path; code 1 is success. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, ICallBack callBack) {
        // The wgt is copied whole; the SDK unpacks it into the run directory.
        try {
            File dir = new File(getAppBasePath(context));
            dir.mkdirs();
            java.nio.file.Files.copy(new File(configuration.wgtPath).toPath(), new File(dir, appid + ".wgt").toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            callBack.onCallBack(1, appid);
        } catch (Exception e) {
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** Starts the intent in the mini-program's task (here: a new task of the app). */
    public void startActivityForUniMPTask(String appid, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** What uni.sendNativeEvent does in a mini-program: hands the event to the host's handler. */
    public void sendNativeEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        eventCallBack.onUniMPEventReceive(appid, event, data, callback);
    }

    /** A mini-program opened at a path; it runs until closed and keeps the events sent to it. */
    public static final class UniMP implements IUniMP {
        public final String appid;
        public final UniMPOpenConfiguration configuration;
        public final List<String> events = new ArrayList<>();
        private boolean running = true;

        UniMP(String appid, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.configuration = configuration;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            events.add(event + " " + data);
            return running;
        }

        @Override
        public boolean closeUniMP() {
            running = false;
            return true;
        }
    }
}
