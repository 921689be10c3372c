package app.http;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Holds the subject on which token errors are published as string resource ids.
 */
public abstract class EventBusHolder {
    public static final PublishSubject<Integer> bus;

    public static final PublishSubject<Integer> getBus() {
        return bus;
    }

    static {
        // Created once when the class loads, so every getBus caller shares it.
        PublishSubject<Integer> subject = PublishSubject.create();
        bus = subject;
    }
}
