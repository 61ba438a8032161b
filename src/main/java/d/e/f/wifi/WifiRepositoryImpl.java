package d.e.f.wifi;

import android.net.wifi.ScanResult;

import app.wifi.NetInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @see WifiRepository
 */
public final class WifiRepositoryImpl implements WifiRepository {

    /**
     * These streams are written from outside through the public fields, as WifiViewModel does with
     * scanResultsAndNetInfo. Readers go through the getters, which return a wrapper rather than
     * the field itself.
     */
    public final f.b.a.j.a<Integer> wifiStatus;
    public final f.b.a.j.a<Boolean> locationEnabledStatus;
    public final f.b.a.j.a<ConnectionState> wifiConnection;
    public final f.b.a.j.a<ConnectionState> mobileConnection;
    public final f.b.a.j.a<List<ScanResult>> scanResults;
    /**
     * WifiViewModel fills this from processed scanResults; nothing in this class derives it.
     */
    public final f.b.a.j.a<h.e_2<List<ScanResult>, LinkedHashMap<String, NetInfo>>> scanResultsAndNetInfo;

    public WifiRepositoryImpl() {
        super();
        f.b.a.j.a<Integer> create = f.b.a.j.a.b();
        h.p.c.g_2.a(create, "BehaviorSubject.create()");
        wifiStatus = create;

        f.b.a.j.a<Boolean> create2 = f.b.a.j.a.b();
        h.p.c.g_2.a(create2, "BehaviorSubject.create()");
        locationEnabledStatus = create2;

        f.b.a.j.a<ConnectionState> create3 = f.b.a.j.a.b();
        h.p.c.g_2.a(create3, "BehaviorSubject.create()");
        wifiConnection = create3;

        f.b.a.j.a<ConnectionState> create4 = f.b.a.j.a.b();
        h.p.c.g_2.a(create4, "BehaviorSubject.create()");
        mobileConnection = create4;

        f.b.a.j.a<List<ScanResult>> create5 = f.b.a.j.a.b();
        h.p.c.g_2.a(create5, "BehaviorSubject.create()");
        scanResults = create5;

        f.b.a.j.a<h.e_2<List<ScanResult>, LinkedHashMap<String, NetInfo>>> create6 = f.b.a.j.a.b();
        h.p.c.g_2.a(create6, "BehaviorSubject.create()");

        scanResultsAndNetInfo = create6;
    }

    @Override
    public f.b.a.b.g_2<Integer> getWifiStatus() {
        // Each call creates a new wrapper. Every getter follows the same pattern over its own
        // field.
        f.b.a.b.g_2 integerObservable = new f.b.a.f.e.c.b<>(wifiStatus);
        h.p.c.g_2.a(integerObservable, "wifiStatus.hide()");
        return integerObservable;
    }

    @Override
    public f.b.a.b.g_2<ConnectionState> getWifiConnection() {
        f.b.a.b.g_2 wifiConnectionObservable = new f.b.a.f.e.c.b<>(wifiConnection);
        h.p.c.g_2.a(wifiConnectionObservable, "wifiConnectionObservable.hide()");
        return wifiConnectionObservable;
    }

    @Override
    public f.b.a.b.g_2<ConnectionState> getMobileConnection() {
        f.b.a.b.g_2 mobileConnectionObservable = new f.b.a.f.e.c.b<>(mobileConnection);
        h.p.c.g_2.a(mobileConnectionObservable, "mobileConnectionObservable.hide()");
        return mobileConnectionObservable;
    }

    @Override
    public f.b.a.b.g_2<List<ScanResult>> getScanResults() {
        f.b.a.b.g_2 scanResultsObservable = new f.b.a.f.e.c.b<>(scanResults);
        h.p.c.g_2.a(scanResultsObservable, "scanResultsObservable.hide()");
        return scanResultsObservable;
    }

    @Override
    public f.b.a.b.g_2<Boolean> isLocationEnabled() {
        f.b.a.b.g_2 locationEnabledStatusObservable = new f.b.a.f.e.c.b<>(locationEnabledStatus);
        h.p.c.g_2.a(locationEnabledStatusObservable, "locationEnabledStatus.hide()");
        return locationEnabledStatusObservable;
    }

    @Override
    public f.b.a.b.g_2<h.e_2<List<ScanResult>, LinkedHashMap<String, NetInfo>>> getScanResultsAndNetInfo() {
        f.b.a.b.g_2 scanResultsAndDrawableNetInfoObservable = new f.b.a.f.e.c.b<>(scanResultsAndNetInfo);
        h.p.c.g_2.a(scanResultsAndDrawableNetInfoObservable, "scanResultsAndDrawableNetInfoObservable.hide()");
        return scanResultsAndDrawableNetInfoObservable;
    }
}
