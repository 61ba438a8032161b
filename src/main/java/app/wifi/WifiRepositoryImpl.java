package app.wifi;

import android.net.wifi.ScanResult;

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
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> wifiStatus;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> locationEnabledStatus;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> wifiConnection;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> mobileConnection;
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<List<ScanResult>> scanResults;
    /**
     * WifiViewModel fills this from processed scanResults; nothing in this class derives it.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> scanResultsAndNetInfo;

    public WifiRepositoryImpl() {
        super();
        io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> create = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "BehaviorSubject.create()");
        wifiStatus = create;

        io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> create2 = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create2, "BehaviorSubject.create()");
        locationEnabledStatus = create2;

        io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> create3 = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create3, "BehaviorSubject.create()");
        wifiConnection = create3;

        io.reactivex.rxjava3.subjects.BehaviorSubject<ConnectionState> create4 = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create4, "BehaviorSubject.create()");
        mobileConnection = create4;

        io.reactivex.rxjava3.subjects.BehaviorSubject<List<ScanResult>> create5 = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create5, "BehaviorSubject.create()");
        scanResults = create5;

        io.reactivex.rxjava3.subjects.BehaviorSubject<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> create6 = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create6, "BehaviorSubject.create()");

        scanResultsAndNetInfo = create6;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<Integer> getWifiStatus() {
        // Each call creates a new wrapper. Every getter follows the same pattern over its own
        // field.
        io.reactivex.rxjava3.core.Observable integerObservable = wifiStatus.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(integerObservable, "wifiStatus.hide()");
        return integerObservable;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ConnectionState> getWifiConnection() {
        io.reactivex.rxjava3.core.Observable wifiConnectionObservable = wifiConnection.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wifiConnectionObservable, "wifiConnectionObservable.hide()");
        return wifiConnectionObservable;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ConnectionState> getMobileConnection() {
        io.reactivex.rxjava3.core.Observable mobileConnectionObservable = mobileConnection.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mobileConnectionObservable, "mobileConnectionObservable.hide()");
        return mobileConnectionObservable;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<List<ScanResult>> getScanResults() {
        io.reactivex.rxjava3.core.Observable scanResultsObservable = scanResults.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanResultsObservable, "scanResultsObservable.hide()");
        return scanResultsObservable;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<Boolean> isLocationEnabled() {
        io.reactivex.rxjava3.core.Observable locationEnabledStatusObservable = locationEnabledStatus.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationEnabledStatusObservable, "locationEnabledStatus.hide()");
        return locationEnabledStatusObservable;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>> getScanResultsAndNetInfo() {
        io.reactivex.rxjava3.core.Observable scanResultsAndDrawableNetInfoObservable = scanResultsAndNetInfo.hide();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanResultsAndDrawableNetInfoObservable, "scanResultsAndDrawableNetInfoObservable.hide()");
        return scanResultsAndDrawableNetInfoObservable;
    }
}
