/*
 * Callback for wifi network-state broadcasts; it publishes the NetworkInfo carried in the intent
 * as a Connected state on the repository's wifi stream.
 */
package com.beldetor.wifidata.communication;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import app.wifi.ConnectionState;
import app.wifi.WifiRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiConnectionHandler extends Lambda<Unit> implements Function1<Intent, Unit> {

    public final WifiRepositoryImpl wifiStateRepository;

    public WifiConnectionHandler(WifiRepositoryImpl wifiStateRepository) {
        super(1);
        this.wifiStateRepository = wifiStateRepository;
    }

    @Override
    public Unit invoke(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // An intent without the extra publishes nothing. Connected wraps whatever info arrives,
        // whatever network state that info describes.
        if (networkInfo != null) {
            this.wifiStateRepository.wifiConnection.onNext(new ConnectionState.Connected(networkInfo));
        }
        return Unit.INSTANCE;
    }
}
