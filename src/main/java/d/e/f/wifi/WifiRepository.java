package d.e.f.wifi;

import android.net.wifi.ScanResult;

import app.wifi.NetInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The repository for the device's Wi-Fi state and scan results.
 */
public interface WifiRepository {

    f.b.a.b.g_2<Boolean> isLocationEnabled();

    f.b.a.b.g_2<List<ScanResult>> getScanResults();
    /**
     * The processed form of getScanResults: the visible list paired with per-BSSID NetInfo,
     * including networks that are missing from recent scans.
     */
    f.b.a.b.g_2<h.e_2<List<ScanResult>, LinkedHashMap<String, NetInfo>>> getScanResultsAndNetInfo();

    f.b.a.b.g_2<Integer> getWifiStatus();

    f.b.a.b.g_2<ConnectionState> getWifiConnection();

    f.b.a.b.g_2<ConnectionState> getMobileConnection();
}
