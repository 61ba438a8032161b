package com.beldetor.wifidata.activities

import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.ViewGroup
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.wifi.di.AppComponent
import app.wifi.scanlist.TabsAdapter
import app.wifi.ui.BaseScreen
import app.wifi.ui.MainViewHolder
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import com.google.android.material.tabs.TabLayoutMediator
import d.e.f.wifi.NoOpThrowableHandler
import d.e.f.wifi.StartScanAction
import d.e.f.wifi.WifiScanner
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The main screen: five tabs over the Wi-Fi state that the receivers and the scanning loop keep
 * up to date.
 */
class MainActivity : BaseScreen() {

    lateinit var appTracker: AppTracker<String, Tracker<String, *>>
    lateinit var wifiManager: WifiManager
    lateinit var holder: MainViewHolder
    lateinit var wifiScanner: WifiScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as WifiApp).mainComponent as AppComponent
        appTracker = component.trackerMapProvider.get()
        wifiManager = component.provideWifiManager()
        setContentView(R.layout.activity_main)
        holder = MainViewHolder(findViewById<ViewGroup>(android.R.id.content))
        setSupportActionBar(holder.toolbar)

        val tabsAdapter = TabsAdapter(this)
        holder.viewPager.adapter = tabsAdapter
        TabLayoutMediator(holder.smartTabLayout, holder.viewPager) { tab, position ->
            tab.text = tabsAdapter.titles[position]
        }.attach()

        // The receivers register while the screen is started and publish the current state then.
        listOf(component.wifiStateChangedReceiverProvider, component.wifiConnectionStateReceiverProvider,
            component.locationProviderStateReceiverProvider, component.networkConnectivityStateReceiverProvider,
            component.scanResultsReceiverProvider).forEach { lifecycle.addObserver(it.get()) }
        // Created once, the view model turns each scan into the tabs' networks with colour and history.
        component.wifiViewModelProvider.get()
        wifiScanner = WifiScanner(wifiManager, component.wifiRepositoryProvider.get())
    }

    /**
     * Scans while the screen is started: a first scan, then a new one after each result.
     */
    override fun onStart() {
        super.onStart()
        wifiScanner.wifiManager.startScan()
        wifiScanner.compositeDisposable.add(wifiScanner.wifiRepository.scanResults.subscribeBy(
            onError = NoOpThrowableHandler.INSTANCE, onNext = StartScanAction(wifiScanner)))
    }

    override fun onStop() {
        super.onStop()
        wifiScanner.compositeDisposable.clear()
    }
}
