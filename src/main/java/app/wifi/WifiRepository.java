/*
 * Declares the read side of the device's Wi-Fi state as RxJava Observables: location setting, scan
 * results, scan results paired with per-network NetInfo, a status integer, and Wi-Fi and mobile
 * connection states.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The repository for the device's Wi-Fi state and scan results.
 */
public interface WifiRepository {

    io.reactivex.rxjava3.core.Observable<Boolean> isLocationEnabled();

    io.reactivex.rxjava3.core.Observable<List<ScanResult>> getScanResults();
    /**
     * WifiViewModel fills this map with BSSID strings as keys.
     */
    io.reactivex.rxjava3.core.Observable<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> getScanResultsAndNetInfo();

    io.reactivex.rxjava3.core.Observable<Integer> getWifiStatus();

    io.reactivex.rxjava3.core.Observable<ConnectionState> getWifiConnection();

    io.reactivex.rxjava3.core.Observable<ConnectionState> getMobileConnection();
}
