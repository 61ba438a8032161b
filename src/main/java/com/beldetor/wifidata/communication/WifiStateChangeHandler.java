package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.wifi.WifiManager;

import d.e.f.wifi.WifiRepositoryImpl;

import h.j_2;
import h.p.b.l_2;
import h.p.c.g_2;
import h.p.c.h_2;

/**
 * Copies the wifi state from each broadcast into wifiStatus.
 */
public final class WifiStateChangeHandler extends h_2 implements l_2<Intent, j_2> {

    public final WifiRepositoryImpl wifiStateRepository;

    public WifiStateChangeHandler(WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.wifiStateRepository = wifiStateRepository;
    }

    @Override
    public j_2 a(Intent intent) {
        if (intent == null) {
            g_2.a("intent");
            throw null;
        }
        // A missing extra publishes WIFI_STATE_UNKNOWN instead of being skipped, so every
        // broadcast updates the status.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN);
        this.wifiStateRepository.wifiStatus.a(Integer.valueOf(wifiState));
        return j_2.a;
    }
}
