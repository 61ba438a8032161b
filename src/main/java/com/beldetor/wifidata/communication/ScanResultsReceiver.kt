/*
 * Answers each SCAN_RESULTS_AVAILABLE_ACTION broadcast by pushing a list into the repository's
 * scanResults subject. The list holds the WifiManager's scan results only when coarse location
 * permission is granted and the GPS or network provider is on; otherwise an empty list is pushed,
 * so subscribers still receive an update.
 */
package com.beldetor.wifidata.communication

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import app.wifi.WifiEnvironment
import app.wifi.WifiRepositoryImpl

class ScanResultsReceiver(context: Context,
                          wifiStateRepositoryImpl: WifiRepositoryImpl,
                          fetcher: WifiEnvironment) : ReceiverHelper(context, listOf(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), { _ ->

    var scanResults: List<ScanResult> = ArrayList()

    if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(fetcher.context, Manifest.permission.ACCESS_COARSE_LOCATION)) {

        val manager = fetcher.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as enabled when either the GPS or the network provider is on.
        var gpsEnabled = false
        var networkEnabled: Boolean
        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            // If a provider query throws, the network flag is false and any GPS value already read
            // still decides.
            networkEnabled = false
        }

        if (gpsEnabled || networkEnabled) {

            // A null result from WifiManager becomes an empty list, keeping the emitted value
            // non-null.
            scanResults = fetcher.wifiManager.scanResults ?: ArrayList()

        }
    }

    wifiStateRepositoryImpl.scanResults.onNext(scanResults)
})
