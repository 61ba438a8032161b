/*
 * Checks that, with location granted, the main screen starts with five tabs titled Connection,
 * External, AP list, Channels and Signal in that order. It also checks that every page can be
 * selected and settled without throwing.
 */
package com.beldetor.wifidata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.beldetor.wifidata.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void startsWithItsFiveTabs() {
    WifiApp app = (WifiApp) RuntimeEnvironment.getApplication();
    // Granted first, because otherwise setup leads to the permission screen and the tabs are not
    // what the test sees.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    TabLayout tabs = activity.holder.smartTabLayout;
    assertEquals(5, tabs.getTabCount());
    String[] titles = {"Connection", "External", "AP list", "Channels", "Signal"};
    for (int i = 0; i < 5; i++) {
      assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
      // Selecting each page and idling creates its fragment, so a crash in any tab's setup fails
      // this test.
      activity.holder.viewPager.setCurrentItem(i, false);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
