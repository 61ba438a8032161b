package app.wifi.ui;

import d.c.b.b.a.b;
import d.c.b.b.a.g_2;

public final class AdVisibilityListener
  extends b
{
  public final g_2 adView;

  public AdVisibilityListener(g_2 adView)
  {
    this.adView = adView;
  }

  @Override
  public void a(int errorCode)
  {
    // 8 is View.GONE, so the view takes no layout space. The call below uses 0, View.VISIBLE.
    adView.setVisibility(8);
  }

  @Override
  public void d()
  {
    adView.setVisibility(0);
  }
}
