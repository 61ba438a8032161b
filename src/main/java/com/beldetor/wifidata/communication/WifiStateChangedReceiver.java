package com.beldetor.wifidata.communication;

import android.content.Context;
import android.net.wifi.WifiManager;

import d.e.f.wifi.WifiRepositoryImpl;

import c.o.m;

import d.c.b.b.f.a.fb1;

import h.p.c.g_2;

/**
 * Seeds wifiStatus when e runs, then keeps it updated from wifi state broadcasts.
 */
public final class WifiStateChangedReceiver extends ReceiverHelper {

    public WifiManager wifiManager;
    public final WifiRepositoryImpl wifiStateRepository;

    public WifiStateChangedReceiver(final Context context,
                                    final WifiManager wifiManager,
                                    WifiRepositoryImpl wifiStateRepositoryImpl) {
        super(context, fb1.c(WifiManager.WIFI_STATE_CHANGED_ACTION), new WifiStateChangeHandler(wifiStateRepositoryImpl));
        if (context == null) {
            g_2.a("context");
            throw null;
        } else if (wifiManager == null) {
            g_2.a("wifiManager");
            throw null;
        } else if (wifiStateRepositoryImpl == null) {
            g_2.a("wifiStateRepositoryImpl");
            throw null;
        }
        this.wifiManager = wifiManager;
        this.wifiStateRepository = wifiStateRepositoryImpl;
    }

    @Override
    public void e(m owner) {
        if (owner == null) {
            g_2.a("owner");
            throw null;
        }
        // Publish the current state before listening for changes
        this.wifiStateRepository.wifiStatus.a(Integer.valueOf(this.wifiManager.isWifiEnabled() ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLING));
        // A change that lands between the snapshot and registration only shows up if a later
        // broadcast arrives.
        super.e(owner);
    }

}
