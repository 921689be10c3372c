/*
 * Message class on j2_2 for a report with nested messages, repeated items and tags, and enum-like
 * platform and result numbers. Getters for nested messages return that type's shared instance when
 * the field is null. The has-methods each test one bit of bitField0. One default instance is
 * created at class load, E serves the runtime's numbered requests, and DeviceReportBuilder writes
 * items through addItemAt.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

import java.util.List;

public final class DeviceReport extends j2_2 implements o3_2 {
    private static final DeviceReport DEFAULT_INSTANCE;
    /**
     * Presence bits read by the has-methods: 32 flags, 64 enabled, 128 header, 256 payload, 512
     * config, 1024 sensor, 2048 metadata, 4096 event, 8192 tags.
     */
    private int bitField0;
    private int platform;
    private DeviceDetails deviceInfo;
    private int resultType;
    private ConfigInfo config;
    private Header header;
    private Location location;
    private Network network;

    /**
     * Starts at 2; only E's default branch sets it, to 1 when arg is non-null and to 0 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private h1_2 type = h1_2.b;
    private String name = "";
    private q2_2 items;
    private double confidence;
    private p2_2 flags;
    private String label;
    private Sensor sensor;
    private EventMessage event;
    private q0_2 payload;
    private q2_2 tags;
    private boolean enabled;
    private Frame frame;
    private Metadata metadata;
    private DeviceInfo report;
    private h1_2 defaultType = h1_2.b;

    static {
        DeviceReport deviceReport = new DeviceReport();
        DEFAULT_INSTANCE = deviceReport;
        j2_2.y(DeviceReport.class, deviceReport);
    }

    /**
     * The lists, flags and label are set per instance here; enabled starts true, not the false a
     * Java boolean field gets by default.
     */
    public DeviceReport() {
        q2_2 emptyProtobufList = j2_2.s();
        items = emptyProtobufList;
        flags = j2_2.r();
        label = "";
        tags = j2_2.s();
        enabled = true;
    }

    public static DeviceReport getDefaultInstance() {
        DeviceReport defaultInstance = DeviceReport.DEFAULT_INSTANCE;
        return defaultInstance;
    }
    /**
     * Replaces the element at index and does not insert, so index must be within 0..size-1 and the
     * size stays the same; with 3 items, index 3 fails. A null item throws NullPointerException
     * from getClass before the list is touched.
     */
    public static void addItemAt(DeviceReport report, int index, ReportItem item) {
        item.getClass();
        q2_2 emptyProtobufList = report.items;
        // Replace an immutable list with a mutable copy before writing.
        if (!emptyProtobufList.zzc()) {
            report.items = j2_2.t(emptyProtobufList);
        }
        q2_2 newEmptyProtobufList2 = report.items;
        // Reads report.items again because the field may now hold the list assigned just above.
        newEmptyProtobufList2.set(index, item);
    }

    // Dispatches the reflective operations requested by the message runtime.
    @Override
    public final Object E(int method, Object arg, Object arg1) {
        // Uses the same 1-based request numbers as DeviceInfo: 1 state byte, 3 field table, 4
        // instance, 5 builder, 6 default; any other number updates the state byte and returns
        // null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // The table holds PlatformTypeVerifier and ResultTypeVerifier, and it names
                // ReportItem.class twice.
                Object[] fields = new Object[]{"", "", PlatformTypeVerifier.INSTANCE, "", "", "", ResultTypeVerifier.INSTANCE, "", "", "", "", "", "",
                        "", ReportItem.class, "", "", ReportItem.class, "", "", "", "", "", "", "", "",
                        ""};
                return j2_2.v(DeviceReport.DEFAULT_INSTANCE, "", fields);
            case 3:
                return new DeviceReport();
            case 4:
                return new DeviceReportBuilder(null);
            case 5:
                return DeviceReport.DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                break;
        }
        return null;
    }

    public final int getResultTypeNumber() {
        // A zero from ResultType.forNumber becomes 1, so callers never see 0; other results pass
        // through unchanged.
        int number = ResultType.forNumber(resultType);
        return number == 0 ? 1 : number;
    }
    public final int getItemCount() {
        int size = items.size();
        return size;
    }
    /**
     * Returns q0_2.G() in place of a null field.
     */
    public final q0_2 getPayload() {
        q0_2 byteString = payload;
        if (byteString == null) {
            byteString = q0_2.G();
        }
        return byteString;
    }
    public final Sensor getSensor() {
        // This getter and the similar ones below return the shared instance for a null field, so
        // hasSensor and the other has-methods are the way to tell an unset field from a default
        // one.
        Sensor sensor = this.sensor;
        if (sensor == null) {
            sensor = Sensor.getSharedInstance();
        }
        return sensor;
    }
    public final ConfigInfo getConfig() {
        ConfigInfo configInfo = this.config;
        if (configInfo == null) {
            configInfo = ConfigInfo.getSharedInstance();
        }
        return configInfo;
    }
    public final Network getNetwork() {
        Network network = this.network;
        if (network == null) {
            network = Network.getSharedInstance();
        }
        return network;
    }
    public final Header getHeader() {
        Header header = this.header;
        if (header == null) {
            header = Header.getSharedInstance();
        }
        return header;
    }
    public final Location getLocation() {
        Location location = this.location;
        if (location == null) {
            location = Location.getSharedInstance();
        }
        return location;
    }
    public final Frame getFrame() {
        Frame frame = this.frame;
        if (frame == null) {
            frame = Frame.getSharedInstance();
        }
        return frame;
    }
    public final Metadata getMetadata() {
        Metadata metadata = this.metadata;
        if (metadata == null) {
            metadata = Metadata.getSharedInstance();
        }
        return metadata;
    }
    public final DeviceInfo getReport() {
        DeviceInfo report = this.report;
        if (report == null) {
            report = DeviceInfo.getSharedInstance();
        }
        return report;
    }
    public final h1_2 getType() {
        h1_2 type = this.type;
        return type;
    }
    public final String getName() {
        String name = this.name;
        return name;
    }
    /**
     * Returns the internal list object itself, not a copy.
     */
    public final List getItemsList() {
        q2_2 items = this.items;
        return items;
    }

    public final boolean hasEvent() {
        return (bitField0 & 4096) != 0;
    }
    public final boolean hasFlags() {
        return (bitField0 & 32) != 0;
    }
    public final boolean hasTags() {
        return (bitField0 & 8192) != 0;
    }
    public final boolean hasEnabled() {
        return (bitField0 & 64) != 0;
    }
    public final boolean hasMetadata() {
        return (bitField0 & 2048) != 0;
    }
    public final boolean hasHeader() {
        return (bitField0 & 128) != 0;
    }
    public final boolean hasPayload() {
        return (bitField0 & 256) != 0;
    }
    public final boolean hasSensor() {
        return (bitField0 & 1024) != 0;
    }
    public final boolean hasConfig() {
        return (bitField0 & 512) != 0;
    }

    public final int getPlatformNumber() {
        // Same zero-to-1 mapping as getResultTypeNumber, here using PlatformType.
        int number = PlatformType.forNumber(platform);
        return number == 0 ? 1 : number;
    }

}
