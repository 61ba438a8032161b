/*
 * Watches for wifi being switched on or off while its owner is started. Each broadcast goes to
 * WifiStateChangeHandler, which publishes the state code on the repository's wifiStatus stream.
 * The start-time value comes from WifiManager rather than from a broadcast.
 */
package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.wifi.WifiRepositoryImpl;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seeds wifiStatus when onStart runs, then keeps it updated from wifi state broadcasts.
 */
public final class WifiStateChangedReceiver extends ReceiverHelper {

    /**
     * Queried only in onStart, to read whether wifi is enabled at that moment.
     */
    public WifiManager wifiManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public WifiStateChangedReceiver(final Context context,
                                    final WifiManager wifiManager,
                                    WifiRepositoryImpl wifiStateRepositoryImpl) {
        super(context, CollectionsKt.listOf(WifiManager.WIFI_STATE_CHANGED_ACTION), new WifiStateChangeHandler(wifiStateRepositoryImpl));
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (wifiManager == null) {
            Intrinsics.checkNotNullParameter(null, "wifiManager");
            throw null;
        } else if (wifiStateRepositoryImpl == null) {
            Intrinsics.checkNotNullParameter(null, "wifiStateRepositoryImpl");
            throw null;
        }
        this.wifiManager = wifiManager;
        this.wifiStateRepository = wifiStateRepositoryImpl;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (owner == null) {
            Intrinsics.checkNotNullParameter(null, "owner");
            throw null;
        }
        // Publish the current state before listening for changes
        this.wifiStateRepository.wifiStatus.onNext(Integer.valueOf(this.wifiManager.isWifiEnabled() ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
        // The seed reduces the state to ENABLED or DISABLED, so a radio that is still switching on
        // reads as disabled. Any broadcast delivered after this registration then replaces the
        // seed with the exact code.
        super.onStart(owner);
    }

}
