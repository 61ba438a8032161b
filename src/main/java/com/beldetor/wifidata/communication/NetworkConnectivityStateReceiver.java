package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import d.e.f.wifi.ConnectionState;
import d.e.f.wifi.WifiRepositoryImpl;

import c.o.m;

import d.c.b.b.f.a.fb1;

import h.p.c.g_2;

public final class NetworkConnectivityStateReceiver extends ReceiverHelper {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public NetworkConnectivityStateReceiver(final Context context,
                                            ConnectivityManager connectivityManager,
                                            WifiRepositoryImpl wifiStateRepositoryImpl) {
        // super must come first, so the handler is built with the arguments before the null checks
        // below run.
        super(context, fb1.c(ConnectivityManager.CONNECTIVITY_ACTION),
                new ConnectivityChangeHandler(connectivityManager, wifiStateRepositoryImpl));

        if (context == null) {
            g_2.a("context");
            throw null;
        }
        if (connectivityManager == null) {
            g_2.a("connectivityManager");
            throw null;
        }
        if (wifiStateRepositoryImpl == null) {
            g_2.a("wifiStateRepositoryImpl");
            throw null;
        }
        this.connectivityManager = connectivityManager;
        this.wifiStateRepository = wifiStateRepositoryImpl;
    }

    @Override
    public void e(m owner) {
        if (owner == null) {
            g_2.a("owner");
            throw null;
        }
        // Registers first, then reads the current mobile state.
        super.e(owner);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With no mobile network info nothing is published, and the wifi state is never touched
        // here.
        if (mobileNetworkInfo != null) {
            this.wifiStateRepository.mobileConnection.a(new ConnectionState.Connected(mobileNetworkInfo));
        }
    }
}
