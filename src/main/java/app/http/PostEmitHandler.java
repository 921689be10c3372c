package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that ignores the data of a POST request.
 */
public final class PostEmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final PostEmitHandler INSTANCE = new PostEmitHandler();

    public PostEmitHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // Returns Unit for any input, including null, so the POST data is dropped.
        return Unit.INSTANCE;
    }
}
