/*
 * A one-argument callback that accepts a Throwable and returns Unit without acting on it;
 * WifiViewModel passes the shared INSTANCE as its error handler, so pipeline errors are dropped.
 */
package app.wifi;

import kotlin.jvm.functions.Function1;

public final class NoOpThrowableHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit>
        implements Function1<Throwable, kotlin.Unit> {

    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    public NoOpThrowableHandler() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Throwable it) {
        // Only a null argument fails here; any non-null error is accepted and ignored.
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        // Ignore error handling

        return kotlin.Unit.INSTANCE;
    }
}
