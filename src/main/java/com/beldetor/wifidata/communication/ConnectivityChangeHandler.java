package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import d.e.f.wifi.ConnectionState;
import d.e.f.wifi.WifiRepositoryImpl;

import h.j_2;
import h.p.b.l_2;
import h.p.c.g_2;
import h.p.c.h_2;

/**
 * Only wifi and mobile network types update the repository; any other type is ignored.
 */
public final class ConnectivityChangeHandler extends h_2 implements l_2<Intent, j_2> {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public ConnectivityChangeHandler(ConnectivityManager connectivityManager,
                                     WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.connectivityManager = connectivityManager;
        this.wifiStateRepository = wifiStateRepository;

    }

    @Override
    public j_2 a(Intent intent) {
        if (intent == null) {
            g_2.a("intent");
            throw null;
        }
        // With -1 as the default, an intent without this extra matches neither branch and
        // publishes nothing.
        int typeExtra = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
        if (typeExtra == ConnectivityManager.TYPE_WIFI) {
            // State is read from the manager, not from the intent. A null result publishes
            // nothing, so this handler only ever reports Connected.
            NetworkInfo wifiNetworkInfo = this.connectivityManager.getNetworkInfo(typeExtra);
            if (wifiNetworkInfo != null) {
                this.wifiStateRepository.wifiConnection.a(new ConnectionState.Connected(wifiNetworkInfo));
            }
        } else if (typeExtra == ConnectivityManager.TYPE_MOBILE) {
            NetworkInfo mobileNetworkInfo = this.connectivityManager.getNetworkInfo(typeExtra);
            if (mobileNetworkInfo != null) {
                this.wifiStateRepository.mobileConnection.a(new ConnectionState.Connected(mobileNetworkInfo));
            }
        }
        return j_2.a;
    }
}
