package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import d.e.f.wifi.ConnectionState;
import d.e.f.wifi.WifiRepositoryImpl;

import h.j_2;
import h.p.b.l_2;
import h.p.c.g_2;
import h.p.c.h_2;

/**
 * Publishes Connected with the network info carried in each network state broadcast.
 */
public final class WifiConnectionHandler extends h_2 implements l_2<Intent, j_2> {

    public final WifiRepositoryImpl wifiStateRepository;

    public WifiConnectionHandler(WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.wifiStateRepository = wifiStateRepository;
    }

    @Override
    public j_2 a(Intent intent) {
        if (intent == null) {
            g_2.a("intent");
            throw null;
        }
        // If the extra is absent, nothing is published and the previous state stays.
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null) {
            this.wifiStateRepository.wifiConnection.a(new ConnectionState.Connected(networkInfo));
        }
        return j_2.a;
    }
}
