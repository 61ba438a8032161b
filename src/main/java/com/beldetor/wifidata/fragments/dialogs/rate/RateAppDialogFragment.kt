/*
 * Shows a five-star rating prompt and records the user's choice. On first creation it stores the
 * current session number and tracks a view event; recreation after a configuration change skips
 * both. "Maybe later" only tracks a click, and "Never" sets the rated flag. Picking a rating sets
 * the same flag, opens the store page for four stars or more or shows a thank-you message
 * otherwise, and then dismisses the dialog.
 */
package com.beldetor.wifidata.fragments.dialogs.rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.edit
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.wifi.di.AppComponent
import app.analytics.events.rate.RateDialogViewEvent
import app.analytics.events.rate.RateLaterClickEvent
import app.analytics.events.rate.RateNeverClickEvent
import app.analytics.events.rate.RateRatingClickEvent
import app.details.rate.RatePreferences
import app.session.SessionsProvider
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import common.util.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RateAppDialogFragment : AppCompatDialogFragment() {

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val mainComponent = (requireActivity().application as WifiApp).mainComponent
        // All three lateinit fields are filled here, so the button and rating callbacks depend on
        // onCreateDialog having run first.
        appTracker = (mainComponent as AppComponent).trackerMapProvider.get()
        preferences = RatePreferences(mainComponent.sharedPreferencesProvider.get())
        sessionCounter = mainComponent.sessionsProvider

        // This is null only on first creation, so a recreated dialog neither overwrites the stored
        // session number nor counts a second view.
        if (savedInstanceState == null) {
            preferences.preferences.edit {
                putInt("rate_session_when_rate_shown", sessionCounter.sessionNumber)
            }
            appTracker.track(RateDialogViewEvent())
        }

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false)

        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.please_rate_my_app)
        builder.setView(view)

        // Leaves preferences untouched, so nothing here stops the prompt from appearing again.
        builder.setPositiveButton(R.string.maybe_later) { _, _ ->
            appTracker.track(RateLaterClickEvent())
        }

        // "Never" sets the same flag as a rating, so the dialog does not appear again
        builder.setNeutralButton(R.string.never, DialogInterface.OnClickListener { _, _ ->
            preferences.preferences.edit {
                putBoolean("rate_already_rated", true)
            }
            appTracker.track(RateNeverClickEvent())
        })

        val ratingView = view.findViewById<AppCompatRatingBar>(R.id.rate_bar)
        ratingView.numStars = 5
        ratingView.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                onRatingSubmitted(rating)
            }

        return builder.create()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var preferences: RatePreferences
    private lateinit var appTracker: AppTracker<String, Tracker<String, *>>
    private lateinit var sessionCounter: SessionsProvider

    private fun onRatingSubmitted(rating: Float) {

        // Ratings of 4.0 and above count as positive; a 3.5 rating goes to the thank-you message.
        if (rating >= 4) {
            AppUtils.openStorePage(
                context,
                "com.beldetor.wifidataplus",
                WifiApp.distributionChannel
            )
        } else {
            AppUtils.showMessage(context, R.string.thank_you_for_your_opinion)
        }
        // toLong() truncates, so a 4.5 rating is tracked as 4.
        appTracker.track(RateRatingClickEvent(rating.toLong()))
        preferences.preferences.edit {
            putBoolean("rate_already_rated", true)
        }
        // Closes the dialog without a button press, so none of the button listeners run.
        dismiss()
    }
}
