/*
 * Message class on j2_2 with an event name and a repeated items list. One default instance is
 * created at class load and returned by getDefaultInstance. E answers the runtime's numbered
 * requests.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

public final class EventMessage extends j2_2 implements o3_2 {
    private static final EventMessage DEFAULT_INSTANCE;
    private int bitField;
    private String eventName = "";
    private q2_2 items;

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        j2_2.y(EventMessage.class, eventMessage);
    }

    public EventMessage() {
        q2_2 emptyProtobufList = j2_2.s();
        items = emptyProtobufList;
    }

    public static EventMessage getDefaultInstance() {
        EventMessage defaultInstance = EventMessage.DEFAULT_INSTANCE;
        return defaultInstance;
    }

    // Dispatches the reflective operations requested by the message runtime.
    @Override
    public final Object E(int method, Object arg, Object arg1) {
        // Same 1-based request numbers as DeviceReport, with two differences: request 1 always
        // returns 1 because this class keeps no memoized state, and unmatched requests return null
        // without storing anything.
        int selectedIndex = method - 1;
        if (selectedIndex == 0) {
            byte result = 1;
            return result;
        } else if (selectedIndex == 2) {
            // EventItem.class is the only message class named in this table.
            Object[] fields = new Object[]{"", "", "", EventItem.class};
            return j2_2.v(EventMessage.DEFAULT_INSTANCE, "", fields);
        } else if (selectedIndex == 3) {
            return new EventMessage();
        } else if (selectedIndex == 4) {
            return new EventBuilder(null);
        } else if (selectedIndex == 5) {
            return EventMessage.DEFAULT_INSTANCE;
        } else {
            return null;
        }
    }

}
