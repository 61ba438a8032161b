/*
 * Publishes whether device location is on to the repository's locationEnabledStatus subject, both
 * when a PROVIDERS_CHANGED_ACTION broadcast reaches the lambda handed to ReceiverHelper and once
 * in onStart, so subscribers get a value before any provider change happens. Each time, the GPS
 * and network providers are queried separately and their results ORed.
 */
package com.beldetor.wifidata.communication

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.LifecycleOwner
import app.wifi.WifiRepositoryImpl

class LocationProviderStateReceiver(private val context: Context,
                                    private val repository: WifiRepositoryImpl): ReceiverHelper(context, listOf(LocationManager.PROVIDERS_CHANGED_ACTION), { _ ->
    val status = repository.locationEnabledStatus
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Location counts as enabled when either the GPS or the network provider is on.
    var gpsEnabled = false
    var networkEnabled: Boolean
    try {
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (e: Exception) {
        // If either query throws, the network flag is false, but a GPS result read before the
        // throw is kept, so GPS on plus a failing network check still emits true.
        networkEnabled = false
    }
    status.onNext(gpsEnabled || networkEnabled)
}) {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val status = repository.locationEnabledStatus
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as enabled when either the GPS or the network provider is on.
        var gpsEnabled = false
        var networkEnabled: Boolean
        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            networkEnabled = false
        }
        status.onNext(gpsEnabled || networkEnabled)
    }

}
