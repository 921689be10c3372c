package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that ignores the data of a PATCH request.
 */
public final class PatchEmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final PatchEmitHandler INSTANCE = new PatchEmitHandler();

    public PatchEmitHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // Returns Unit for any input, including null, so the PATCH data is dropped.
        return Unit.INSTANCE;
    }
}
