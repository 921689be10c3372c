package app.http;

import fd.b_2;

/**
 * Holds the subject on which token errors are published as string resource ids.
 */
public abstract class EventBusHolder {
    public static final b_2 bus;

    public static final b_2 getBus() {
        return bus;
    }

    static {
        // Created once when the class loads, so every getBus caller shares it.
        b_2 subject = b_2.m0();
        bus = subject;
    }
}
