/*
 * Stand-in for Google's FirebaseAnalytics (Firebase Analytics SDK). This is not the vendor's code:
 * it is a small local replacement written from this app's callers, with only the members they use.
 * Behaviour: one instance per process; logEvent writes one INFO line to android.util.Log with the
 * tag "FirebaseAnalytics" in the form "name params". Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  /** Returns the single instance of this process. The context is not used. */
  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** Records the event as one log line; params may be null. */
  public void logEvent(String name, Bundle params) {
    // Logs every name, unlike Firebase Analytics, which drops events whose names break its naming
    // rules.
    Log.i(TAG, name + " " + params);
  }
}
