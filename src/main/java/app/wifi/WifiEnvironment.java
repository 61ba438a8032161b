/*
 * Bundles the Android Context and WifiManager needed for Wi-Fi access and rejects a null for
 * either at construction.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Contains the Android APIs required for Wi-Fi access.
 */
public final class WifiEnvironment {

    public final Context context;
    /**
     * Unlike context, this field is not final and can be reassigned later; the constructor's null
     * check does not cover such assignments.
     */
    public WifiManager wifiManager;

    public WifiEnvironment(Context context, WifiManager wifiManager) {
        super();
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;

        if (wifiManager == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wifiManager");
            throw null;
        }
        this.wifiManager = wifiManager;
    }
}
