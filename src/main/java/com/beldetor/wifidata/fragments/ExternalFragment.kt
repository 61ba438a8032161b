/*
 * Shows the public address, network owner and location of the device's active connection. Each
 * start checks for a connection, shows its type and launches a new ExternalIpTask. The task's
 * listener switches the tab between progress, result card and problem message, and show keeps
 * exactly the parts passed to it visible.
 */
package com.beldetor.wifidata.fragments

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.task.ExternalIpTask
import app.task.TaskListener
import app.ui.MainScreenViews
import app.wifi.di.AppComponent
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import org.json.JSONObject

/**
 * The external tab: the address and place that the internet sees this device at.
 */
class ExternalFragment : Fragment() {

    private lateinit var views: MainScreenViews
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var preferences: SharedPreferences

    /** Kept here because CallbackTask holds its listener weakly. */
    private val listener = object : TaskListener<JSONObject, Exception> {
        // The card stays visible under the wheel, so the values from the last lookup remain while
        // the new one runs.
        override fun onStart() = show(views.cardContainer, views.progressWheel)

        // The error itself is not shown; the card and the wheel are hidden.
        override fun onError(error: Exception?) = show(views.connectionProblemMessage)

        override fun onSuccess(result: JSONObject) {
            // optString returns an empty string for a missing key and text for numbers, so lat and
            // lon show as written in the response.
            views.externalIp.text = result.optString("query")
            views.externalIsp.text = result.optString("isp")
            views.externalAsn.text = result.optString("as")
            views.geoContinentCode.text = result.optString("continentCode")
            views.geoCountryCode.text = result.optString("countryCode")
            views.geoCountry.text = result.optString("country")
            views.geoCity.text = result.optString("city")
            views.geoRegionName.text = result.optString("regionName")
            views.geoLatitude.text = result.optString("lat")
            views.geoLongitude.text = result.optString("lon")
            // Hides the wheel once the fields are filled.
            show(views.cardContainer)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dependencies come from the application's component, cast to AppComponent, before any
        // view exists.
        val component = (requireActivity().application as WifiApp).mainComponent as AppComponent
        connectivityManager = component.connectivityManagerProvider.get()
        preferences = component.sharedPreferencesProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_external, container, false)
        views = MainScreenViews(view as ViewGroup)
        // Retry repeats the connection check and the lookup.
        views.retry.setOnClickListener { refresh() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Every start repeats the lookup, so returning to the tab refreshes the data.
        refresh()
    }

    /** Shows the no-connection message without an active network, else the connection type and a new lookup. */
    private fun refresh() {
        // activeNetworkInfo is null when there is no default network.
        val network = connectivityManager.activeNetworkInfo
        if (network == null || !network.isConnected) {
            show(views.noConnectionMessage)
            return
        }
        views.connectionType.text = network.typeName
        val address = preferences.getString(SERVICE_KEY, null) ?: getString(R.string.external_ip_service_default)
        // Each refresh starts a new task with the same listener.
        ExternalIpTask(address, listener).execute()
    }

    /** Shows the given parts of the tab and hides the others. */
    private fun show(vararg visible: View) {
        for (part in listOf(views.cardContainer, views.progressWheel, views.noConnectionMessage, views.connectionProblemMessage)) {
            // Every part not passed in is hidden; calling show with no arguments would hide all
            // four.
            part.isVisible = part in visible
        }
    }

    companion object {
        /** The setting that holds the lookup service's address (default: R.string.external_ip_service_default). */
        const val SERVICE_KEY = "external_ip_service"
    }
}
