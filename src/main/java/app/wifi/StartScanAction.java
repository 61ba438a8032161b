/*
 * A one-argument callback that ignores the scan-result list it receives and asks the held
 * WifiScanner's WifiManager to start a new Wi-Fi scan.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class StartScanAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<List<? extends ScanResult>, kotlin.Unit> {

    public final WifiScanner wifiScanner;

    public StartScanAction(WifiScanner wifiScanner) {
        super(1);
        this.wifiScanner = wifiScanner;
    }

    @Override
    public kotlin.Unit invoke(List<? extends ScanResult> list) {
        // The boolean returned by startScan is discarded, and the callback returns Unit either
        // way.
        wifiScanner.wifiManager.startScan();

        return kotlin.Unit.INSTANCE;
    }
}
