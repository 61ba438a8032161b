package app.wifi.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beldetor.wifidataplus.R;

import h.p.c.g_2;

public final class MainViewHolder
{
  /**
   * adView, noNetInfoContainer and wifiButton are not final and can be replaced after
   * construction.
   */
  public d.c.b.b.a.g_2 adView;
  public c.e.e.a noNetInfoContainer;
  public final TabLayout smartTabLayout;
  public final Spinner spinner;
  public final Toolbar toolbar;
  public final ViewPager2 viewPager;
  public Button wifiButton;

  /**
   * toolbar, pager, noNetInfoContainer and turnOnWiFiButton must exist in root or an exception
   * follows. smartTabLayout, spinner and adView are not checked and are null when the layout lacks
   * them.
   */
  public MainViewHolder(ViewGroup root)
  {
    if (root != null)
    {
      View toolbarView = root.findViewById(R.id.toolbar);
      g_2.a(toolbarView, "root.findViewById(R.id.toolbar)");
      toolbar = ((Toolbar)toolbarView);
      View pagerView = root.findViewById(R.id.pager);
      g_2.a(pagerView, "root.findViewById(R.id.pager)");
      viewPager = ((ViewPager2)pagerView);
      smartTabLayout = ((TabLayout)root.findViewById(R.id.smartTabLayout));
      spinner = ((Spinner)root.findViewById(R.id.spinner));
      adView = ((d.c.b.b.a.g_2)root.findViewById(R.id.adView));
      View containerView = root.findViewById(R.id.noNetInfoContainer);
      g_2.a(containerView, "root.findViewById(R.id.noNetInfoContainer)");
      noNetInfoContainer = ((c.e.e.a)containerView);
      View buttonView = root.findViewById(R.id.turnOnWiFiButton);
      g_2.a(buttonView, "root.findViewById(R.id.turnOnWiFiButton)");
      wifiButton = ((Button)buttonView);
      return;
    }
    // A null root ends in an exception.
    g_2.a("root");
    throw null;
  }
}
