/*
 * Test helper that grants the location permissions, builds and sets up MainActivity with
 * Robolectric, and drains the main looper so the screen has settled before a test inspects it.
 * Tests then switch pages with tab, wait for work on other threads with await, and feed scan
 * results to the activity with hear. network and networks build the ScanResult lists for hear.
 */
package com.beldetor.wifidata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.wifi.ScanResult;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.beldetor.wifidata.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.WifiRadioStandIn;

/** Starts the app's main screen as a user would meet it, and waits for its background work. */
final class AppScreen {
  final ActivityController<MainActivity> controller;
  final MainActivity activity;

  AppScreen() {
    WifiApp app = (WifiApp) RuntimeEnvironment.getApplication();
    // The permissions are granted before setup because, without them, the main screen starts the
    // permission screen for a result instead.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    idle();
  }

  /** Shows tab i and returns its fragment. */
  @SuppressWarnings("unchecked")
  <T extends Fragment> T tab(int i) {
    activity.holder.viewPager.setCurrentItem(i, false);
    idle();
    // Finds the page by the tag "f" followed by its index, which gives null if the page was never
    // created. The cast is unchecked, so a wrong type fails only where the caller uses the result.
    return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + i);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the condition holds, for at most 5 s. */
  static void await(BooleanSupplier condition) {
    // Runs up to 100 rounds of idling plus a 50 ms sleep, about 5 s in total, so results from real
    // background threads have time to post back. The final idle and assertion fail the test if the
    // condition still does not hold.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    idle();
    assertTrue("condition not met in time", condition.getAsBoolean());
  }

  static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
    ScanResult result = new ScanResult();
    result.SSID = ssid;
    result.BSSID = bssid;
    result.capabilities = capabilities;
    result.level = level;
    result.frequency = frequency;
    return result;
  }

  /** The radio stand-in's five networks (2.4 and 5 GHz; open, WEP, WPA2, WPA/WPA2). */
  static List<ScanResult> networks() {
    try {
      return WifiRadioStandIn.read(WifiRadioStandIn.SCAN_RESULTS);
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  void hear(List<ScanResult> results) {
    // The receiver gets a copy, so it does not share the caller's list.
    WifiRadioStandIn.hear(activity, new ArrayList<>(results));
    idle();
  }
}
