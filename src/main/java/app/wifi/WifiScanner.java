/*
 * Holds the WifiManager and WifiRepository used for Wi-Fi scanning, plus its own
 * CompositeDisposable; StartScanAction calls startScan through this object's wifiManager each time
 * it receives a result list.
 */
package app.wifi;

import android.net.wifi.WifiManager;

public final class WifiScanner {

    /**
     * This field is mutable. StartScanAction reads it at call time, so replacing it affects the
     * next scan request.
     */
    public WifiManager wifiManager;
    public final WifiRepository wifiRepository;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;

    public WifiScanner(WifiManager wifiManager, WifiRepository wifiRepository) {
        super();
        // Both arguments are checked before either field is assigned, so a null argument stops
        // construction before any field is set.
        if (wifiManager == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wifiManager");
            throw null;
        }
        if (wifiRepository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wifiRepository");
            throw null;
        }
        this.wifiManager = wifiManager;
        this.wifiRepository = wifiRepository;

        compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
}
