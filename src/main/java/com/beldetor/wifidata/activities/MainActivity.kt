/*
 * Builds the main screen's tabs, toolbar and ad, attaches the Wi-Fi receivers to its lifecycle,
 * and sends the user to grant the location permissions when they are missing. While the screen is
 * started it keeps a scan loop running and shows the turn-on prompt whenever Wi-Fi is off; onStop
 * ends both subscriptions. Each menu choice is tracked before it opens the settings or shares a
 * screenshot of the window.
 */
package com.beldetor.wifidata.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import app.analytics.events.menu.MenuOpenSettingsClickEvent
import app.analytics.events.menu.MenuShareClickEvent
import app.common.ui.view.util.ext.hide
import app.common.ui.view.util.ext.show
import app.details.rate.RateDialogController
import app.details.rate.RatePreferences
import app.share.NetInfoImageStore
import app.share.ShareHelper
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.wifi.di.AppComponent
import app.wifi.scanlist.TabsAdapter
import app.wifi.ui.AdVisibilityListener
import app.wifi.ui.BaseScreen
import app.wifi.ui.MainViewHolder
import app.wifi.ui.TurnOnWifiClickListener
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidata.fragments.dialogs.rate.RateAppDialogFragment
import com.beldetor.wifidataplus.R
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayoutMediator
import common.util.AppUtils
import app.wifi.NoOpThrowableHandler
import app.wifi.StartScanAction
import app.wifi.WifiScanner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The main screen: five tabs over the Wi-Fi state that the receivers and the scanning loop keep
 * up to date.
 */
class MainActivity : BaseScreen() {

    /**
     * All lateinit fields are set in onCreate before any other callback reads them.
     */
    lateinit var appTracker: AppTracker<String, Tracker<String, *>>
    lateinit var wifiManager: WifiManager
    lateinit var holder: MainViewHolder
    lateinit var wifiScanner: WifiScanner
    lateinit var component: AppComponent

    /**
     * Holds only the Wi-Fi status subscription; the scan subscription lives in wifiScanner's own
     * container.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A mainComponent of any other type fails this cast.
        component = (application as WifiApp).mainComponent as AppComponent
        appTracker = component.trackerMapProvider.get()
        wifiManager = component.provideWifiManager()
        // The layout must be set before MainViewHolder looks up views under the content root.
        setContentView(R.layout.activity_main)
        holder = MainViewHolder(findViewById<ViewGroup>(android.R.id.content))
        setSupportActionBar(holder.toolbar)

        val tabsAdapter = TabsAdapter(this)
        // The adapter is set before attach, since TabLayoutMediator refuses a ViewPager2 without
        // one.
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

        holder.wifiButton.setOnClickListener(TurnOnWifiClickListener(this))
        lifecycle.addObserver(AdLifecycleObserver(holder.adView))
        holder.adView.setAdListener(AdVisibilityListener(holder.adView))
        // The listener is set before loadAd so the outcome of the first load reaches
        // AdVisibilityListener.
        holder.adView.loadAd(AdRequest.Builder().build())

        // Without the permissions, the rating offer waits for StartPrivilegeNeedActivity's answer.
        // With them, it is made only on a fresh start, not when the activity is recreated from
        // saved state.
        if (!AppUtils.hasPermissions(this, *LOCATION_PERMISSIONS)) {
            startActivityForResult(Intent(this, StartPrivilegeNeedActivity::class.java), REQUEST_PRIVILEGES)
        } else if (savedInstanceState == null) {
            offerRating()
        }
    }

    /**
     * Without the location permissions the app closes; with them the main screen goes on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes only reach super.
        if (requestCode == REQUEST_PRIVILEGES) {
            if (resultCode == Activity.RESULT_OK) offerRating() else finish()
        }
    }

    private fun offerRating() {
        // RateDialogController decides from sessionsProvider and the stored RatePreferences; the
        // dialog is added under the tag rateDialog.
        val controller = RateDialogController(component.sessionsProvider, RatePreferences(component.sharedPreferencesProvider.get()))
        if (controller.shouldShowRateDialog()) {
            RateAppDialogFragment().show(supportFragmentManager, "rateDialog")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the menu appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_settings -> {
            // Each choice is tracked before its action runs.
            appTracker.track(MenuOpenSettingsClickEvent())
            startActivity(Intent(this, PreferencesActivity::class.java))
            true
        }
        R.id.action_share -> {
            appTracker.track(MenuShareClickEvent())
            val root = window.decorView
            // The bitmap has the decor view's size, so it captures the whole window.
            val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screenshot))
            // The image is saved first so the shared path holds this screenshot.
            NetInfoImageStore.saveBitmap(this, screenshot)
            ShareHelper.INSTANCE.shareImage(this, NetInfoImageStore.getImagePath(this))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Scans while the screen is started: a first scan, then a new one after each result.
     */
    override fun onStart() {
        super.onStart()
        wifiScanner.wifiManager.startScan()
        // An error ends the scan loop until the next onStart and goes to NoOpThrowableHandler.
        wifiScanner.compositeDisposable.add(wifiScanner.wifiRepository.scanResults.subscribeBy(
            onError = NoOpThrowableHandler.INSTANCE, onNext = StartScanAction(wifiScanner)))
        // While Wi-Fi is off, a prompt offers to turn it on.
        disposables.add(wifiScanner.wifiRepository.wifiStatus.subscribe { state ->
            if (state == WifiManager.WIFI_STATE_DISABLED || state == WifiManager.WIFI_STATE_DISABLING) {
                holder.noNetInfoContainer.show()
            } else {
                holder.noNetInfoContainer.hide()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscriptions but keeps the containers usable, so onStart can add new
        // ones; after dispose, every later add would be disposed at once.
        wifiScanner.compositeDisposable.clear()
        disposables.clear()
    }

    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        private const val REQUEST_PRIVILEGES = 26
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
