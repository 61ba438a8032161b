package d.e.f.wifi;

import android.net.wifi.WifiManager;

public final class WifiScanner {

    /**
     * This field is mutable. StartScanAction reads it at call time, so replacing it affects the
     * next scan request.
     */
    public WifiManager wifiManager;
    public final WifiRepository wifiRepository;
    public final f.b.a.c.a compositeDisposable;

    public WifiScanner(WifiManager wifiManager, WifiRepository wifiRepository) {
        super();
        if (wifiManager == null) {
            h.p.c.g_2.a("wifiManager");
            throw null;
        }
        if (wifiRepository == null) {
            h.p.c.g_2.a("wifiRepository");
            throw null;
        }
        this.wifiManager = wifiManager;
        this.wifiRepository = wifiRepository;

        compositeDisposable = new f.b.a.c.a();
    }
}
