/*
 * Backs each WifiRepository stream with its own BehaviorSubject, so a new subscriber first gets
 * the latest value, if one was pushed, then every later one. Producers push by calling onNext on
 * the public subject fields directly; WifiViewModel does so for scanResultsAndNetInfo. Each getter
 * returns a hide() view, so consumers get only the Observable side and cannot push values.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @see WifiRepository
 */
public final class WifiRepositoryImpl implements WifiRepository {

    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> wifiStatus;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> locationEnabledStatus;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> wifiConnection;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> mobileConnection;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<List<ScanResult>> scanResults;
    /**
     * WifiViewModel pushes each processed scan here from its pipeline on the Android main thread.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> scanResultsAndNetInfo;

    public WifiRepositoryImpl() {
        super();
        // create() starts each subject without a value, so subscribers receive nothing until the
        // first onNext instead of a default.
        wifiStatus = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        locationEnabledStatus = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        wifiConnection = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        mobileConnection = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        scanResults = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        scanResultsAndNetInfo = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<Integer> getWifiStatus() {
        // hide() wraps the subject so a caller cannot cast the result back to a Subject; all the
        // getters below follow this pattern.
        return wifiStatus.hide();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ConnectionState> getWifiConnection() {
        return wifiConnection.hide();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ConnectionState> getMobileConnection() {
        return mobileConnection.hide();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<List<ScanResult>> getScanResults() {
        return scanResults.hide();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<Boolean> isLocationEnabled() {
        return locationEnabledStatus.hide();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> getScanResultsAndNetInfo() {
        return scanResultsAndNetInfo.hide();
    }
}
