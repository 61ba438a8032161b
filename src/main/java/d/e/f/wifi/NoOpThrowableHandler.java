package d.e.f.wifi;

import h.p.b.l_2;

public final class NoOpThrowableHandler extends h.p.c.h_2
        implements l_2<Throwable, h.j_2> {

    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    public NoOpThrowableHandler() {
        super(1);
    }

    @Override
    public h.j_2 a(Throwable it) {
        // A null Throwable is rejected. Every other error is swallowed without logging or
        // rethrowing.
        if (it == null) {
            h.p.c.g_2.a("it");
            throw null;
        }

        // Ignore error handling

        return h.j_2.a;
    }
}
