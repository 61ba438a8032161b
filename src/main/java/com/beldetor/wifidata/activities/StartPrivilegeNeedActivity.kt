/*
 * Prompts for location permissions and finishes with a result the caller can read. RESULT_OK is
 * returned once both location permissions are held, and RESULT_CANCELED when the close button is
 * tapped. Every resume and every permission result re-runs updatePrivilegeView, which picks the
 * caption and action of the proceed button. The choice rests on the system's rationale flags and a
 * boolean stored in private shared preferences.
 */
package com.beldetor.wifidata.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import common.util.AppUtils
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.analytics.events.privilege.PrivilegeStartDeclineClickEvent
import app.analytics.events.privilege.PrivilegeStartLearnMoreClickEvent
import app.wifi.di.AppComponent
import app.wifi.ui.BaseScreen
import app.wifi.ui.OpenSettingsClickListener
import app.wifi.ui.RequestPermissionClickListener

class StartPrivilegeNeedActivity : BaseScreen() {

    lateinit var proceedButton: Button
    lateinit var preferences: SharedPreferences
    lateinit var subcaptionView: TextView
    lateinit var appTracker: AppTracker<String, Tracker<String, *>>
    /**
     * Both permissions are checked together, so granting only one of them leaves the screen open.
     */
    @JvmField val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    public override fun onCreate(savedInstanceState: Bundle?) {
        val app = application
        appTracker = ((app as WifiApp).mainComponent as AppComponent).trackerMapProvider.get()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privilege_need)
        // This preference file holds the "firstrun2" flag read by isFirstRun.
        preferences = getSharedPreferences("fisrtRunPref", Context.MODE_PRIVATE)
        subcaptionView = findViewById(R.id.subcaption)
        proceedButton = findViewById(R.id.proceed)

        findViewById<View>(R.id.close).setOnClickListener(View.OnClickListener {
            appTracker.track(PrivilegeStartDeclineClickEvent())

            // Cancelling lets the launching screen tell a decline apart from a grant.
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
        val learnMoreText = findViewById<TextView>(R.id.learnMoreText)
        val linkMovementMethod = BetterLinkMovementMethod.newInstance()
        learnMoreText.movementMethod = linkMovementMethod
        linkMovementMethod.setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(view: TextView, url: String): Boolean {
                appTracker.track(PrivilegeStartLearnMoreClickEvent())
                // Returning false leaves the link unhandled by this listener, so the default link
                // action still runs after the event is tracked.
                return false
            }
        })
    }

    /**
     * Uses the flagged Html.fromHtml overload on API 24 and later and the older single-argument
     * form below that.
     */
    fun toSpanned(html: String): Spanned {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * Only results with REQUEST_CODE are handled, and they are not inspected. The view is simply
     * re-evaluated from the current permission state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            updatePrivilegeView()
        }
    }

    /**
     * apply writes asynchronously, so the value is visible to isFirstRun at once but reaches disk
     * later.
     */
    fun setFirstRun(isFirstRun: Boolean) {
        val e = preferences.edit()
        e.putBoolean("firstrun2", isFirstRun)
        e.apply()
    }

    fun isFirstRun(): Boolean {
        // Defaults to true when the flag has never been written.
        return preferences.getBoolean("firstrun2", true)
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on resume picks up permissions granted elsewhere, such as in system
        // settings, and finishes the screen.
        updatePrivilegeView()
    }

    fun updatePrivilegeView() {
        if (AppUtils.hasPermissions(this@StartPrivilegeNeedActivity, *locationPermissions)) {
            // The flag is reset to true once permissions are granted.
            setFirstRun(true)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            val firstRun = isFirstRun()
            // Example: rationale false and firstrun2 false selects the settings branch. Rationale
            // true for either permission, or a missing flag, keeps the request button.
            if (isLocationPermissionBlocked() || firstRun) {
                //first asking
                subcaptionView.text = toSpanned(getString(R.string.privilege_subcaption))
                proceedButton.setText(R.string.assign_privileges)
                proceedButton.setOnClickListener(RequestPermissionClickListener(this))
            } else {
                subcaptionView.text = toSpanned(getString(R.string.privilege_subcaption_blocked))
                proceedButton.setText(R.string.open_settings)
                proceedButton.setOnClickListener(OpenSettingsClickListener(this))
            }
        }
    }

    fun isLocationPermissionBlocked(): Boolean {
        var isBlocked = ActivityCompat.shouldShowRequestPermissionRationale(this, COARSE_LOCATION)
        // The activity's own shouldShowRequestPermissionRationale is only called on API 23 and
        // later.
        isBlocked = isBlocked or (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(FINE_LOCATION))
        return isBlocked
    }

    companion object {

        private const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * The only request code onRequestPermissionsResult reacts to.
         */
        const val REQUEST_CODE = 25
    }
}
