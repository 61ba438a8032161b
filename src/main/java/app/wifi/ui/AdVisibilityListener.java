/*
 * Shows the ad view once an ad loads, and sets it to GONE when loading fails so that it takes up
 * no space in the layout.
 */
package app.wifi.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdVisibilityListener
  extends AdListener
{
  public final AdView adView;

  public AdVisibilityListener(AdView adView)
  {
    this.adView = adView;
  }

  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    adView.setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded()
  {
    adView.setVisibility(View.VISIBLE);
  }
}
