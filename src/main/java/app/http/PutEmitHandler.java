package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that ignores the data of a PUT request.
 */
public final class PutEmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final PutEmitHandler INSTANCE = new PutEmitHandler();

    public PutEmitHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // Returns Unit for any input, including null, so the PUT data is dropped.
        return Unit.INSTANCE;
    }
}
