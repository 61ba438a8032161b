package app.wifi;

import kotlin.jvm.functions.Function1;

public final class ScanErrorIgnorer extends kotlin.jvm.internal.Lambda<kotlin.Unit>
        implements Function1<Throwable, kotlin.Unit> {

    public static final ScanErrorIgnorer INSTANCE = new ScanErrorIgnorer();

    public ScanErrorIgnorer() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Throwable it) {
        // A null Throwable is rejected. Every other error is swallowed without logging or
        // rethrowing.
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        // Ignore error handling

        return kotlin.Unit.INSTANCE;
    }
}
