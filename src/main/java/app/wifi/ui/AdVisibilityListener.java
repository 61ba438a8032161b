package app.wifi.ui;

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
    // 8 is View.GONE, so the view takes no layout space. The call below uses 0, View.VISIBLE.
    adView.setVisibility(8);
  }

  @Override
  public void onAdLoaded()
  {
    adView.setVisibility(0);
  }
}
