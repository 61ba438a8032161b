/*
 * Stand-in for Crashlytics (com.crashlytics.android), the crash-reporting kit for Fabric. This is
 * not the vendor's code: it is a small local replacement written from this app's callers, with
 * only the members they use.
 * Behaviour: an empty kit; it reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  public Crashlytics() {
  }
}
