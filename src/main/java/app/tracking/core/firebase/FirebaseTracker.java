/*
 * Connects the tracker interface to Firebase Analytics: the event name becomes the logged name,
 * and FirebaseEventConverter turns the parameter list into the Bundle that logEvent takes.
 */
package app.tracking.core.firebase;

import android.os.Bundle;

import analytics.core.events.AnalyticsEvent;

import app.tracking.core.api.Tracker;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs each event to Firebase Analytics under its name, with its parameters.
 */
public final class FirebaseTracker implements Tracker<String, Bundle> {
	public final FirebaseAnalytics firebaseAnalytics;
	public final FirebaseEventConverter converter;

	public FirebaseTracker(FirebaseAnalytics firebaseAnalytics, FirebaseEventConverter converter) {
		this.firebaseAnalytics = firebaseAnalytics;
		this.converter = converter;
	}

	@Override
	public void track(AnalyticsEvent event) {
		// String.valueOf turns a null name into the text "null" rather than throwing.
		firebaseAnalytics.logEvent(String.valueOf(event.getName()), converter.convert(event.getParams()));
	}
}
