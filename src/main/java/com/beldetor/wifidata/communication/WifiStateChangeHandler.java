/*
 * Callback for wifi on/off broadcasts; it forwards the raw WifiManager state code from the intent
 * to the repository's wifiStatus stream.
 */
package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.wifi.WifiManager;

import app.wifi.WifiRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiStateChangeHandler extends Lambda<Unit> implements Function1<Intent, Unit> {

    public final WifiRepositoryImpl wifiStateRepository;

    public WifiStateChangeHandler(WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.wifiStateRepository = wifiStateRepository;
    }

    @Override
    public Unit invoke(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
        // Without the extra the value defaults to WIFI_STATE_UNKNOWN, so every intent publishes
        // exactly one code. The code is boxed because the stream holds Integer objects.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN);
        this.wifiStateRepository.wifiStatus.onNext(Integer.valueOf(wifiState));
        return Unit.INSTANCE;
    }
}
