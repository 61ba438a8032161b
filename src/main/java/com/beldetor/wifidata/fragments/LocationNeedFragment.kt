/*
 * Base for tabs that need location switched on. Each tab's root view gets a full-size StatusView
 * that starts hidden, and its settings entry opens the location settings. Between onStart and
 * onStop, a subscription to the repository's location-enabled stream hides that view when location
 * is on and shows it when location is off. The status view is built in onViewCreated, so it exists
 * before the subscription in onStart first touches it.
 */
package com.beldetor.wifidata.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chart.graph.StatusView
import app.common.ui.view.util.ext.hide
import app.common.ui.view.util.ext.show
import app.ui.LocationSettingsClickListener
import app.wifi.di.AppComponent
import com.beldetor.wifidata.WifiApp
import app.wifi.WifiRepositoryImpl
import app.wifi.WifiViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A tab that needs location to be on for Wi-Fi scan results: while it is off, a status view over
 * the tab leads to the location settings.
 */
abstract class LocationNeedFragment : Fragment() {

    lateinit var wifiRepository: WifiRepositoryImpl
    lateinit var wifiViewModel: WifiViewModel
    lateinit var statusView: StatusView

    private val locationDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wifiViewModel = ((requireActivity().application as WifiApp).mainComponent as AppComponent).wifiViewModelProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusView = StatusView(requireContext())
        statusView.gpsSettingsStatus.setOnClickListener(LocationSettingsClickListener(this))
        statusView.hide()
        (view as ViewGroup).addView(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        locationDisposables.add(wifiRepository.isLocationEnabled().subscribe { enabled ->
            if (enabled) statusView.hide() else statusView.show()
        })
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscription but leaves the container usable, so the next onStart can
        // add a fresh one without piling up older ones.
        locationDisposables.clear()
    }
}
