/*
 * Keeps an AdMob banner in step with a lifecycle owner, so the ad is paused, resumed and released
 * along with the screen. Once it is added as an observer, the owner's state changes drive these
 * calls. The ad view is fixed at construction and every callback shares it.
 */
package com.beldetor.wifidata.activities;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

/**
 * Forwards three owner callbacks to the ad view: onResume resumes it, onDestroy destroys it, onPause pauses it.
 */
public final class AdLifecycleObserver implements DefaultLifecycleObserver {

  public final AdView adView;

  public AdLifecycleObserver(final AdView adView) {
    // A null ad view fails Kotlin's null-parameter check, which throws, so adView is never null
    // after construction.
    if (adView == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "adView");
      throw null;
    }

    this.adView = adView;
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    // The owner is checked but never used; each callback that touches the ad view rejects a null
    // owner first.
    if (owner == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "owner");
      throw null;
    }
    DefaultLifecycleObserver.super.onResume(owner);
    adView.resume();
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    if (owner == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "owner");
      throw null;
    }
    DefaultLifecycleObserver.super.onDestroy(owner);
    // Destroy is the last lifecycle event and follows onPause, so the ad view is released only
    // once the owner is finished.
    adView.destroy();
  }

  /**
   * onCreate, onStart and onStop only run the shared defaults and leave the ad view untouched.
   */
  @Override
  public void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    if (owner == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "owner");
      throw null;
    }
    DefaultLifecycleObserver.super.onPause(owner);
    adView.pause();
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
