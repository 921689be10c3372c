/*
 * Builder for DeviceReport; it starts from the default instance and replaces items through
 * addItemAt.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;

public final class DeviceReportBuilder extends e2_2 implements o3_2 {
    public DeviceReportBuilder(BuilderToken token) {
        super(DeviceReport.getDefaultInstance());
    }

    public final DeviceReportBuilder setItem(int index, ReportItem item) {
        // n() runs before the write to the message in b; index and null rules are those of
        // DeviceReport.addItemAt, and this is returned for chaining.
        n();
        DeviceReport.addItemAt((DeviceReport) this.b, index, item);
        return this;
    }
}
