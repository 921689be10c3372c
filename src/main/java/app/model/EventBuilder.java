/*
 * Builder for EventMessage; the constructor ignores its token and starts from the shared default
 * instance.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;

public final class EventBuilder extends e2_2 implements o3_2 {
    public EventBuilder(BuilderToken token) {
        super(EventMessage.getDefaultInstance());
    }
}
