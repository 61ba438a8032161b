/*
 * Handles a connectivity broadcast by reading the network type the intent names. For wifi or
 * mobile, it publishes that network's current info to the matching repository stream. It is the
 * callback NetworkConnectivityStateReceiver hands to ReceiverHelper, and it publishes only
 * Connected states, never a disconnect.
 */
package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.wifi.ConnectionState;
import app.wifi.WifiRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityChangeHandler extends Lambda<Unit> implements Function1<Intent, Unit> {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public ConnectivityChangeHandler(ConnectivityManager connectivityManager,
                                     WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.connectivityManager = connectivityManager;
        this.wifiStateRepository = wifiStateRepository;

    }

    @Override
    public Unit invoke(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
        // A missing extra yields -1, which matches neither branch, so such an intent publishes
        // nothing.
        int typeExtra = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
        if (typeExtra == ConnectivityManager.TYPE_WIFI) {
            // Info is queried fresh from the manager rather than read from the intent; a null
            // result is skipped without publishing.
            NetworkInfo wifiNetworkInfo = this.connectivityManager.getNetworkInfo(typeExtra);
            if (wifiNetworkInfo != null) {
                this.wifiStateRepository.wifiConnection.onNext(new ConnectionState.Connected(wifiNetworkInfo));
            }
        } else if (typeExtra == ConnectivityManager.TYPE_MOBILE) {
            NetworkInfo mobileNetworkInfo = this.connectivityManager.getNetworkInfo(typeExtra);
            if (mobileNetworkInfo != null) {
                this.wifiStateRepository.mobileConnection.onNext(new ConnectionState.Connected(mobileNetworkInfo));
            }
        }
        return Unit.INSTANCE;
    }
}
