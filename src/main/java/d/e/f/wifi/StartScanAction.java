package d.e.f.wifi;

import android.net.wifi.ScanResult;

import h.p.b.l_2;

import java.util.List;

public final class StartScanAction extends h.p.c.h_2 implements l_2<List<? extends ScanResult>, h.j_2> {

    public final WifiScanner wifiScanner;

    public StartScanAction(WifiScanner wifiScanner) {
        super(1);
        this.wifiScanner = wifiScanner;
    }

    @Override
    public h.j_2 a(List<? extends ScanResult> list) {
        // The scan results passed in are ignored. Receiving any list just triggers another
        // startScan on the current wifiManager.
        wifiScanner.wifiManager.startScan();

        return h.j_2.a;
    }
}
