package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import d.e.f.wifi.ConnectionState;
import d.e.f.wifi.WifiRepositoryImpl;

import c.o.m;

import d.c.b.b.f.a.fb1;

import h.p.c.g_2;

public final class WiFiConnectionStateReceiver extends ReceiverHelper {

    public final ConnectivityManager connectivityManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public WiFiConnectionStateReceiver(final Context context,
                                       final ConnectivityManager connectivityManager,
                                       WifiRepositoryImpl wifiStateRepositoryImpl) {
        // The handler takes network info from the broadcast extra, not from the manager.
        super(context, fb1.c(WifiManager.NETWORK_STATE_CHANGED_ACTION), new WifiConnectionHandler(wifiStateRepositoryImpl));
        if (context == null) {
            g_2.a("context");
            throw null;
        } else if (connectivityManager == null) {
            g_2.a("connectivityManager");
            throw null;
        } else if (wifiStateRepositoryImpl == null) {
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
        // Registers first, then reads the current state from the manager.
        super.e(owner);
        NetworkInfo wifiNetworkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Unlike the broadcast handler, missing info here publishes Disconnected, so every call
        // sets the wifi connection.
        if (wifiNetworkInfo != null) {
            this.wifiStateRepository.wifiConnection.a(new ConnectionState.Connected(wifiNetworkInfo));
        } else {
            this.wifiStateRepository.wifiConnection.a(ConnectionState.Disconnected.INSTANCE);
        }
    }

}
