/*
 * Stand-in for Google Mobile Ads' AdView. This is not the vendor's code: it is a small local
 * replacement written from this app's callers, with only the members they use.
 * Behaviour: an empty FrameLayout. No ad is ever loaded: loadAd reports
 * onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) to the listener, if one is set.
 * pause, resume and destroy do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    adListener = listener;
  }

  /** Never loads an ad; tells the listener that there was no fill. */
  public void loadAd(AdRequest request) {
    // Calls the listener synchronously inside loadAd, unlike the real AdView, which reports the
    // result later on the main thread.
    if (adListener != null) {
      adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
  }

  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
  }
}
