/*
 * Message class on j2_2 holding a model, a version, an enabled flag and a status code. One shared
 * default instance is created at class load and returned by both getDefaultInstance and
 * getSharedInstance. E answers the runtime's numbered requests.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;

public final class DeviceInfo extends j2_2 implements o3_2 {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    /**
     * Starts at 2 and changes only in E's default branch: to 1 for a non-null arg and to 0
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private String model = "";
    private String version = "";
    private int statusCode;

    static {
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.y(DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfo getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getVersion() {
        return version;
    }
    public final String getModel() {
        return model;
    }
    public final int getStatusCode() {
        // A zero from StatusCode.forNumber is reported as 1, so this never returns 0; any other
        // result passes through unchanged.
        int number = StatusCode.forNumber(statusCode);
        return number == 0 ? 1 : number;
    }

    // Dispatches the reflective operations requested by the message runtime.
    @Override
    public final Object E(int method, Object arg, Object arg1) {
        // Requests are 1-based: 1 reads memoizedIsInitialized, 3 builds the field table, 4 makes
        // an instance, 5 makes a builder and 6 returns the default instance; 2 and any other
        // number fall to default.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] fields = new Object[]{"", "", "", StatusCodeVerifier.INSTANCE, "", ""};
                return j2_2.v(DeviceInfo.DEFAULT_INSTANCE, "", fields);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(null);
            case 5:
                return DeviceInfo.DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

}
