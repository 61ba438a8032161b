/*
 * Listens for system connectivity broadcasts while its owner is started and feeds wifi and mobile
 * network info into the repository through ConnectivityChangeHandler. On each start it also pushes
 * the mobile network's current info, so subscribers get a mobile value without waiting for a
 * broadcast. ReceiverHelper's onStart and onStop do the registering and unregistering.
 */
package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.wifi.ConnectionState;
import app.wifi.WifiRepositoryImpl;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectivityStateReceiver extends ReceiverHelper {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public NetworkConnectivityStateReceiver(final Context context,
                                            ConnectivityManager connectivityManager,
                                            WifiRepositoryImpl wifiStateRepositoryImpl) {
        // Java requires the super call first, so the handler is built from the raw arguments
        // before the null checks below run.
        super(context, CollectionsKt.listOf(ConnectivityManager.CONNECTIVITY_ACTION),
                new ConnectivityChangeHandler(connectivityManager, wifiStateRepositoryImpl));

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (connectivityManager == null) {
            Intrinsics.checkNotNullParameter(null, "connectivityManager");
            throw null;
        }
        if (wifiStateRepositoryImpl == null) {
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
        // super.onStart has already registered the receiver. A null result, which the manager
        // returns for an unsupported network type, publishes nothing.
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo != null) {
            this.wifiStateRepository.mobileConnection.onNext(new ConnectionState.Connected(mobileNetworkInfo));
        }
    }
}
