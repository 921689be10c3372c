package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that ignores the data of a DELETE request.
 */
public final class DeleteEmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final DeleteEmitHandler INSTANCE = new DeleteEmitHandler();

    public DeleteEmitHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // Returns Unit for any input, including null, so the DELETE data is dropped.
        return Unit.INSTANCE;
    }
}
