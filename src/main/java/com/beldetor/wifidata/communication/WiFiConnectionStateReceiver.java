/*
 * Tracks the wifi network's connection state for the repository while its owner is started.
 * Network-state broadcasts go to WifiConnectionHandler, which publishes the info carried in the
 * intent. On each start the current wifi info is also read from the connectivity manager and
 * published. The connectivity manager is used only for that start-time read.
 */
package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import app.wifi.ConnectionState;
import app.wifi.WifiRepositoryImpl;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiConnectionStateReceiver extends ReceiverHelper {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public WiFiConnectionStateReceiver(final Context context,
                                       final ConnectivityManager connectivityManager,
                                       WifiRepositoryImpl wifiStateRepositoryImpl) {
        // The handler receives the repository before it is null-checked, because the super call
        // must run first.
        super(context, CollectionsKt.listOf(WifiManager.NETWORK_STATE_CHANGED_ACTION), new WifiConnectionHandler(wifiStateRepositoryImpl));
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (connectivityManager == null) {
            Intrinsics.checkNotNullParameter(null, "connectivityManager");
            throw null;
        } else if (wifiStateRepositoryImpl == null) {
            Intrinsics.checkNotNullParameter(null, "wifiStateRepositoryImpl");
            throw null;
        }
        this.connectivityManager = connectivityManager;
        this.wifiStateRepository = wifiStateRepositoryImpl;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (owner == null) {
            Intrinsics.checkNotNullParameter(null, "owner");
            throw null;
        }
        super.onStart(owner);
        NetworkInfo wifiNetworkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The broadcast path only ever publishes Connected, but this start-time read publishes
        // Disconnected when the manager returns null, so the wifi stream always gets a value after
        // a start.
        if (wifiNetworkInfo != null) {
            this.wifiStateRepository.wifiConnection.onNext(new ConnectionState.Connected(wifiNetworkInfo));
        } else {
            this.wifiStateRepository.wifiConnection.onNext(ConnectionState.Disconnected.INSTANCE);
        }
    }

}
