/*
 * Builds and maintains the settings screen that the layout's preferences fragment shows. onCreate
 * reads the fragment's preference tree, fills list summaries and removes or adds entries by SDK
 * level, license type and AppUtils checks. It also wires the upgrade and cross-promo click
 * handlers. While the activity is resumed it listens for preference changes to keep list summaries
 * current and to recreate itself on a theme change.
 */
package com.beldetor.wifidata.activities

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.beldetor.wifidata.MyPreferencesFragment
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import com.takisoft.preferencex.PreferenceCategory
import common.util.AppUtils
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.crosspromo.CrossPromoUtils
import app.wifi.LicenseConfig
import app.wifi.di.AppComponent
import app.store.LicenseType
import app.res.StringIds
import app.analytics.events.settings.SettingsUpgradeToProClickEvent
import app.wifi.ui.BaseScreen

class PreferencesActivity : BaseScreen(), OnSharedPreferenceChangeListener {

    lateinit var appTracker: AppTracker<String, Tracker<String, *>>
    lateinit var preferencesFragment: MyPreferencesFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        val app = application
        // The tracker comes from the application's component graph, so the application must be a
        // WifiApp whose mainComponent is an AppComponent, or these casts throw.
        appTracker = ((app as WifiApp).mainComponent as AppComponent).trackerMapProvider.get()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prefs)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val actionBar = supportActionBar

        actionBar?.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)
        val fragmentManager = supportFragmentManager

        // The layout must contain a MyPreferencesFragment with this id. A missing fragment makes
        // the non-null cast throw.
        preferencesFragment = fragmentManager.findFragmentById(R.id.headlines_fragment) as MyPreferencesFragment

        val prefScreen = preferencesFragment.preferenceScreen
        // Only the screen's direct children are visited here; updatePreferenceSummaries descends
        // into categories itself.
        for (i in 0 until prefScreen.preferenceCount) {
            updatePreferenceSummaries(prefScreen.getPreference(i))
        }


        // On Android 10 (API 29) and later the wifi group is taken off the screen if it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val pref: Preference? = preferencesFragment.findPreference(KEY_GROUP_WIFI)
            if (pref != null) {
                prefScreen.removePreference(pref)
            }
        }

        // do not show pro pref category
        val licenseType = LicenseConfig.defaultLicense
        val preferenceCategory: Preference? = preferencesFragment.findPreference(KEY_PRO_CATEGORY)
        val perfPro: Preference? = preferencesFragment.findPreference(KEY_PERF_PRO)
        // An identity check on the enum constant. Only the FREE license keeps the pro category and
        // gets the upgrade click handler.
        if (licenseType === LicenseType.FREE) {
            perfPro?.setOnPreferenceClickListener {
                appTracker.track(SettingsUpgradeToProClickEvent())
                try {
                    AppUtils.openStorePage(this, "com.beldetor.wifidataplus", WifiApp.distributionChannel)
                } catch (anf: ActivityNotFoundException) {
                    AppUtils.showMessage(this, R.string.market_app_not_found)
                }

                // Returning true marks the click as handled.
                true
            }
        } else {
            // For every other license the category is removed, and the !! throws if the preference
            // XML lacks that key.
            prefScreen.removePreference(preferenceCategory!!)
        }

        val otherAppsImg = ContextCompat.getDrawable(this, R.drawable.ic_search_black_24dp)
        val rateAppImg = getDrawable(R.drawable.ic_thumb_up_black_24dp)
        val crossPromoUtils = CrossPromoUtils(this, "com.beldetor.wifidataplus", "Example+Studio", WifiApp.distributionChannel)

        // The support category must exist, because the dynamic entries below are appended to it.
        val supportPreferenceCategory = preferencesFragment.findPreference<androidx.preference.PreferenceCategory>(KEY_SUPPORT)!!
        var rateApp: Preference? = null
        // Each cross-promo entry is added only when its AppUtils check passes. Otherwise null is stored
        // on crossPromoUtils.
        if (AppUtils.canRateApp(crossPromoUtils.activity)) {
            rateApp = Preference(crossPromoUtils.context, null)
            rateApp.setKey("pref_rate_app")
            rateApp.setTitle(StringIds.rate_this_app)
            rateApp.setSummary(rateApp.getContext()!!.getString(StringIds.open_market_and_rate_this_app))
            rateApp.setOnPreferenceClickListener(crossPromoUtils.clickListener)
            supportPreferenceCategory.addPreference(rateApp)
        }

        // This is assigned even when null, so crossPromoUtils always reflects whether the entry
        // was added.
        crossPromoUtils.rateAppPreference = rateApp
        var otherApps: Preference? = null

        if (AppUtils.canShowOtherApps(crossPromoUtils.activity)) {
            otherApps = Preference(crossPromoUtils.context, null)
            otherApps.setKey("pref_show_other")
            otherApps.setTitle(StringIds.show_my_other_apps)
            otherApps.setOnPreferenceClickListener(crossPromoUtils.clickListener)
            supportPreferenceCategory.addPreference(otherApps!!)
        }

        crossPromoUtils.otherAppsPreference = otherApps
        // Icons are set after the entries were added, and only on entries that exist.
        otherApps?.setIcon(otherAppsImg)
        crossPromoUtils.rateAppPreference?.setIcon(rateAppImg)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish() // close this activity as oppose to navigating up
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume, so changes are only handled
        // while the screen is in the foreground.
        preferencesFragment.preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferencesFragment.run {
            preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this@PreferencesActivity)
        }
    }

    /**
     * Handles changes to any key in the fragment's shared preferences, not only keys shown on
     * screen.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        val pref = preferencesFragment.findPreference<Preference>(key)
        if (pref is ListPreference) {
            // Shows the human-readable entry of the newly chosen value, so the summary follows the
            // selection.
            pref.setSummary(pref.entry)
        }
        if (key == KEY_THEME_NAME) {
            val currentTheme = AppUtils.getChosenTheme(this)
            // Recreating only when the chosen theme differs from the one applied avoids a reload
            // loop when the value is rewritten unchanged.
            if (currentTheme != this.currentTheme) {
                recreate()
            }
        }
    }

    /**
     * Recurses only into com.takisoft PreferenceCategory instances and sets each ListPreference
     * summary to its current entry. Other preference types are left untouched.
     */
    fun updatePreferenceSummaries(pref: Preference) {
        if (pref is PreferenceCategory) {
            for (i in 0 until pref.preferenceCount) {
                updatePreferenceSummaries(pref.getPreference(i))
            }
        } else if (pref is ListPreference) {
            pref.setSummary(pref.entry)
        }
    }


    companion object {

        /**
         * These keys must match the keys used in the fragment's preference XML, or the lookups
         * above return null.
         */
        private val KEY_THEME_NAME = "theme_name"
        private val KEY_PRO_CATEGORY = "pref_pro_category"
        private val KEY_PERF_PRO = "perf_pro"
        private val KEY_GROUP_WIFI = "group_wifi"
        private val KEY_SUPPORT = "support"
    }

}
