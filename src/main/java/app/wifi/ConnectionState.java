/*
 * Models a connection as one of two subclasses: Connected carries the NetworkInfo it was built
 * from, and Disconnected carries no data and offers a shared INSTANCE.
 */
package app.wifi;

import android.net.NetworkInfo;

/**
 * Represents the device's connection states.
 */
public abstract class ConnectionState {

    public ConnectionState() {}

    /**
     * The device has established a connection.
     */
    public static final class Connected extends ConnectionState {

        public final NetworkInfo networkInfo;

        public Connected(NetworkInfo info) {
            super();
            // A null info is rejected before the field is set, so a constructed Connected always
            // has a non-null networkInfo.
            if (info == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "info");
                throw null;
            }
            networkInfo = info;
        }
    }

    /**
     * The device is disconnected.
     */
    public static final class Disconnected extends ConnectionState {

        public static final Disconnected INSTANCE = new Disconnected();

        public Disconnected() {
            super();
        }
    }
}
