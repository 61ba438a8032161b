/*
 * Turns each scan-result list from the repository into a per-BSSID record of recent signal levels
 * and publishes the list together with that history back to the repository. The constructor builds
 * and subscribes the whole pipeline at once: the scanResults stream becomes a Flowable that keeps
 * only the newest pending list, is mapped, subscribed on the IO scheduler, observed on the Android
 * main thread, and each result goes to scanResultsAndNetInfo. bssidToNetworksMap and
 * colorGenerator carry state from one scan to the next. The subscription is held in
 * compositeDisposable.
 */
package app.wifi;

import android.graphics.Color;
import android.net.wifi.ScanResult;

import app.chart.bar.ColorGenerator;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class WifiViewModel {
    public final WifiRepositoryImpl wifiRepository;

    /**
     * Insertion-ordered record per BSSID kept across scans; a record leaves it once its network
     * has gone unseen for more than 34 seconds.
     */
    public final LinkedHashMap<String, ScanRecord> bssidToNetworksMap;
    /**
     * Its hue moves on for each newly seen BSSID, giving each network its own graph color.
     */
    public final ColorGenerator colorGenerator;

    public final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;

    public WifiViewModel(WifiRepositoryImpl wifiRepository) {
        super();
        if (wifiRepository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wifiRepository");
            throw null;
        }
        this.wifiRepository = wifiRepository;

        this.bssidToNetworksMap = new LinkedHashMap<String, ScanRecord>();
        this.colorGenerator = new ColorGenerator(0, 35, 60, 0.99f, 0.9f);

        compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // Raw Observable type; the mapper casts each item back to List<ScanResult>.
        io.reactivex.rxjava3.core.Observable scanResults = this.wifiRepository.getScanResults();

        // converting the scan results into a Flowable that keeps only the latest item
        Objects.requireNonNull(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST, "strategy is null");
        io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable flowable = new io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable<>(scanResults);
        // An Observable has no backpressure, so while downstream is still busy older lists are
        // dropped and only the newest waits, and a burst of scans is processed as one.
        io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest latestFlowable = new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest<>(flowable);

        // Within this class, only this function reads or changes bssidToNetworksMap and
        // colorGenerator.
        io.reactivex.rxjava3.functions.Function mapper = new io.reactivex.rxjava3.functions.Function() {
            /**
             * @param o The latest Wi-Fi scan results.
             * @return The same list of Wi-Fi scan results and a map of additional
             * [NetInfo] data for each network.
             */
            @Override
            public Object apply(Object o) {
                List<ScanResult> list = (List<ScanResult>) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");

                // One timestamp for the whole scan, so every sample added from this list and all
                // the age checks below use the same time.
                long currentTimestamp = System.currentTimeMillis();

                for (ScanResult scanResult : list) {
                    // updating timestamp and history of the visible Wi-Fi networks
                    ScanRecord scanRecord = bssidToNetworksMap.get(scanResult.BSSID);
                    // A BSSID not in the map gets a new record and the next color; a known one
                    // reuses its record and keeps its color.
                    if (scanRecord == null) {
                        // picking the next color on the HSV color wheel
                        int brewedColor = Color.HSVToColor(255, new float[]{colorGenerator.hue,
                                colorGenerator.saturation, colorGenerator.value});
                        colorGenerator.hue += colorGenerator.hueStep;
                        // Once hue passes 360 it restarts at hueOffset, which itself moves by
                        // hueOffsetStep modulo 360, so later laps start at a shifted hue; for
                        // example, with offset 0 and offset step 10, the second lap starts at 10
                        // and the third at 20.
                        if (colorGenerator.hue > 360) {
                            colorGenerator.hueOffset += colorGenerator.hueOffsetStep;
                            colorGenerator.hueOffset %= 360;
                            colorGenerator.hue = colorGenerator.hueOffset;
                        }
                        // This code never reassigns scanResult on an existing record, so NetInfo
                        // reports the ScanResult from the first scan that found this BSSID.
                        scanRecord = new ScanRecord(scanResult, brewedColor);

                        String key = scanResult.BSSID;
                        // A null BSSID fails here, before it can be stored as a map key.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "scanResult.BSSID");
                        bssidToNetworksMap.put(key, scanRecord);
                    }

                    int signalLevel = scanResult.level;
                    SignalSample signalSample = new SignalSample(currentTimestamp, signalLevel);

                    List<SignalSample> signalHistory = scanRecord.signalHistory;
                    // Each visible network gains one sample per scan with its measured level.
                    signalHistory.add(signalSample);

                    // Last-seen time; the 34-second removal check below measures from it.
                    scanRecord.timestamp = currentTimestamp;
                }

                // updating timestamp and history of the previously detected Wi-Fi networks
                // that are currently invisible
                HashMap<String, ScanRecord> previouslyDetectedCopy =
                        new HashMap<String, ScanRecord>(bssidToNetworksMap);
                for (ScanResult scanResult : list) {
                    // removing the visible ones leaves the previously
                    // detected but currently invisible
                    previouslyDetectedCopy.remove(scanResult.BSSID);
                }
                // Removals below change bssidToNetworksMap, not the map whose values are iterated
                // here.
                for (ScanRecord scanRecord : new HashSet<ScanRecord>(previouslyDetectedCopy.values())) {
                    // -1 marks a network without signal in this scan
                    int signalLevel = -1;
                    SignalSample signalSample = new SignalSample(currentTimestamp, signalLevel);

                    List<SignalSample> signalHistory = scanRecord.signalHistory;
                    signalHistory.add(signalSample);

                    // removing the invisible Wi-Fi networks based on their last detection time
                    boolean isInvisible;
                    // The test is strictly greater than 34000 ms: a network last seen at t=0 is
                    // kept by a scan at t=34000 and dropped by one at t=34001, with its history
                    // cleared first.
                    if (currentTimestamp - scanRecord.timestamp > 34000) {
                        isInvisible = true;
                        scanRecord.signalHistory.clear();
                    } else {
                        isInvisible = false;
                    }

                    if (isInvisible) {
                        // Removes by the record's own BSSID, which is the key it was stored under.
                        bssidToNetworksMap.remove(scanRecord.scanResult.BSSID);
                    }
                }

                // removing signal levels older than 34 seconds
                Iterable<ScanRecord> scanRecords = bssidToNetworksMap.values();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanRecords, "bssidToDiscoveredNetworksMap.values");
                for (ScanRecord scanRecord : scanRecords) {
                    List<SignalSample> signalHistory = scanRecord.signalHistory;
                    // Samples are appended in time order, so the oldest sits at index 0 and
                    // trimming stops at the first one young enough; samples at t=0, 10000 and
                    // 40000 lose only the t=0 one in a scan at t=40000.
                    while (signalHistory.size() > 0
                            && currentTimestamp - signalHistory.get(0).timestampInMillis > 34000) {
                        signalHistory.remove(0);
                    }
                }

                // A new map per scan in bssidToNetworksMap's insertion order; each history is
                // copied into a new ArrayList, so later in-place changes to a record's list do not
                // reach published NetInfo.
                LinkedHashMap<String, NetInfo> bssidToNetInfoMap =
                        new LinkedHashMap<String, NetInfo>();
                for (Map.Entry<String, ScanRecord> entry : bssidToNetworksMap.entrySet()) {
                    String bssid = entry.getKey();
                    ScanResult scanResult = entry.getValue().scanResult;
                    int graphColor = entry.getValue().graphColor;
                    List<SignalSample> signalHistory = entry.getValue().signalHistory;
                    NetInfo netInfo = new NetInfo(scanResult,
                            graphColor, new ArrayList<SignalSample>(signalHistory));
                    bssidToNetInfoMap.put(bssid, netInfo);
                }

                // The first element is the scan list as received, while the map also holds
                // networks missing from this scan but seen within the last 34 seconds.
                return new kotlin.Pair(list, bssidToNetInfoMap);
            }
        };
        Objects.requireNonNull(mapper, "mapper is null");
        io.reactivex.rxjava3.internal.operators.flowable.FlowableMap mappedFlowable = new io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<>(latestFlowable, mapper);

        // processing on the IO scheduler
        io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // subscribeOn makes the subscription, and so the subject's replay of its latest list,
        // happen on an IO thread.
        io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn subscribedFlowable = new io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn<>(mappedFlowable, ioScheduler, true);

        // delivering on the main thread
        io.reactivex.rxjava3.core.Scheduler mainThreadScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        if (mainThreadScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
        Objects.requireNonNull(mainThreadScheduler, "scheduler is null");
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn observable =
                new io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn<>(subscribedFlowable, mainThreadScheduler, false, bufferSize);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "wifiRepository.getLastWi\u2026dSchedulers.mainThread())");

        Function1<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>, kotlin.Unit> publishScanResults =
                new Function1<kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>>, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(kotlin.Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>> it) {
                // This runs on the main thread, so subscribers of scanResultsAndNetInfo receive
                // each pair there.
                wifiRepository.scanResultsAndNetInfo.onNext(it);

                return kotlin.Unit.INSTANCE;
            }
        };
        // Errors go to NoOpThrowableHandler, which drops them. The subscription is held in
        // compositeDisposable.
        compositeDisposable.add(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(observable, NoOpThrowableHandler.INSTANCE, () -> kotlin.Unit.INSTANCE, publishScanResults));
    }
}
