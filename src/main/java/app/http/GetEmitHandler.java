package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that ignores the data of a GET request.
 */
public final class GetEmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final GetEmitHandler INSTANCE = new GetEmitHandler();

    public GetEmitHandler() {
        // Arity 1 matches the single String parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // Returns Unit for any input, including null, so the GET data is dropped.
        return Unit.INSTANCE;
    }
}
