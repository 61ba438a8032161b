/*
 * Looks up the main screen's views once from a root view group and keeps them in fields for later
 * use. A null root throws.
 */
package app.wifi.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewHolder
{
  public com.google.android.gms.ads.AdView adView;
  public androidx.cardview.widget.CardView noNetInfoContainer;
  public final TabLayout smartTabLayout;
  public final Spinner spinner;
  public final Toolbar toolbar;
  public final ViewPager2 viewPager;
  public Button wifiButton;

  /**
   * Four lookups are checked and throw NullPointerException naming the id when the view is
   * missing: toolbar, pager, noNetInfoContainer and turnOnWiFiButton.
   */
  public MainViewHolder(ViewGroup root)
  {
    if (root != null)
    {
      View toolbarView = root.findViewById(R.id.toolbar);
      Intrinsics.checkNotNullExpressionValue(toolbarView, "root.findViewById(R.id.toolbar)");
      // Each cast throws ClassCastException if the view under that id is of another type.
      toolbar = ((Toolbar)toolbarView);
      View pagerView = root.findViewById(R.id.pager);
      Intrinsics.checkNotNullExpressionValue(pagerView, "root.findViewById(R.id.pager)");
      viewPager = ((ViewPager2)pagerView);
      // The tab layout, spinner and ad view lookups are not checked. These fields are null when
      // the layout lacks those ids, and callers must allow for that.
      smartTabLayout = ((TabLayout)root.findViewById(R.id.smartTabLayout));
      spinner = ((Spinner)root.findViewById(R.id.spinner));
      adView = ((com.google.android.gms.ads.AdView)root.findViewById(R.id.adView));
      View containerView = root.findViewById(R.id.noNetInfoContainer);
      Intrinsics.checkNotNullExpressionValue(containerView, "root.findViewById(R.id.noNetInfoContainer)");
      noNetInfoContainer = ((androidx.cardview.widget.CardView)containerView);
      View buttonView = root.findViewById(R.id.turnOnWiFiButton);
      Intrinsics.checkNotNullExpressionValue(buttonView, "root.findViewById(R.id.turnOnWiFiButton)");
      wifiButton = ((Button)buttonView);
      return;
    }
    Intrinsics.checkNotNullParameter(null, "root");
    throw null;
  }
}
