/*
 * start prepares what the app reads at launch, then takePictures walks the five pager pages in
 * order, settling each and waiting out a visible progress wheel before drawing the decor view into
 * a PNG; the geolocation server stops in finally, even when a picture fails.
 */
package com.beldetor.wifidata;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.beldetor.wifidata.activities.MainActivity;
import com.beldetor.wifidata.fragments.ExternalFragment;
import com.beldetor.wifidataplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import androidx.preference.PreferenceManager;

import stubs.GeoIpServer;
import stubs.WifiRadioStandIn;

/**
 * Starts the app under Robolectric as the system would (WifiApp, then MainActivity, location
 * permission granted, the radio stand-in reporting its networks, the external tab asking the
 * geolocation stand-in on this machine) and writes a picture of each tab to target/screens/.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    WifiApp app = (WifiApp) RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // Robolectric's active network is a connected mobile network without the type name a device gives
    NetworkInfo mobile = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 2, true, NetworkInfo.State.CONNECTED);
    // newInstance takes no type name, so the field is set by reflection.
    ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
    GeoIpServer geoIp = GeoIpServer.start(0);
    // commit writes synchronously, so the address, with the port the server really got, is in
    // place before the activity reads it.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(ExternalFragment.SERVICE_KEY, "http://127.0.0.1:" + geoIp.port() + "/json/").commit();
    try {
      takePictures();
    } finally {
      geoIp.stop();
    }
  }

  private static void takePictures() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WifiRadioStandIn.hear(activity);
    File folder = new File("target/screens");
    folder.mkdirs();
    String[] names = {"connection", "external", "ap-list", "channels", "signal"};
    for (int i = 0; i < names.length; i++) {
      activity.holder.viewPager.setCurrentItem(i, false);
      settle();
      View wheel = activity.findViewById(R.id.progress_wheel);
      // Up to 20 more settles, roughly half a second each; a page without a wheel skips the loop.
      for (int wait = 0; wheel != null && wheel.getVisibility() == View.VISIBLE && wait < 20; wait++) {
        settle();
      }
      View root = activity.getWindow().getDecorView();
      // At xhdpi, twice 360 by 640 dp, the window is 720 by 1280 pixels, so the bitmap matches the
      // laid-out decor view.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // The number prefix keeps the files in tab order, as in 1-connection.png.
      try (OutputStream out = new FileOutputStream(new File(folder, (i + 1) + "-" + names[i] + ".png"))) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }

  /** Lets the background work (the view model, the vendor table) finish and the screen redraw. */
  private static void settle() throws InterruptedException {
    // Background threads run in real time and post to the main looper, so idling alternates with
    // real sleeps, about 500 ms in all, and a final idle takes what the last sleep let arrive.
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
