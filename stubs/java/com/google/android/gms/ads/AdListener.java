/*
 * Stand-in for Google Mobile Ads' AdListener. This is not the vendor's code: it is a small local
 * replacement written from this app's callers, with only the members they use.
 * Behaviour: both callbacks do nothing unless a subclass overrides them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  /** Called by AdView.loadAd when no ad could be loaded. */
  public void onAdFailedToLoad(int errorCode) {
  }

  /** Called when an ad has loaded; the stand-in AdView never calls it. */
  public void onAdLoaded() {
  }
}
