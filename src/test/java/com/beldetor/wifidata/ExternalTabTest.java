/*
 * Tests the external tab against GeoIpServer, a local HTTP server on the loopback address whose
 * answer the tab shows as the external address, provider, network and place. setUp starts the
 * server, reports an active Wi-Fi network and writes the server's address into the tab's service
 * preference. tearDown stops the server. Each test opens page 1 and checks which one of four view
 * groups is visible: the card, the progress wheel, the no-connection message or the
 * connection-problem message.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import app.ui.MainScreenViews;

import com.beldetor.wifidata.fragments.ExternalFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.GeoIpServer;

/** The external tab against the geolocation stand-in on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class ExternalTabTest {

  private GeoIpServer server;
  private WifiApp app;

  @Before
  public void setUp() throws Exception {
    // The server is started with 0 and its port is read back through port(), so the preference
    // always names the port the server actually got.
    server = GeoIpServer.start(0);
    app = (WifiApp) RuntimeEnvironment.getApplication();
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the name a device gives; the shadow leaves it null
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
    // commit writes synchronously, so the address is stored before the tab is first opened.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(ExternalFragment.SERVICE_KEY, "http://127.0.0.1:" + server.port() + "/json/").commit();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void showsTheCallersAddressAndItsPlace() throws Exception {
    MainScreenViews views = openTab();
    // The request finishes off the main thread, so the test polls until an address appears.
    await(() -> views.externalIp.length() > 0);

    assertEquals("WIFI", views.connectionType.getText().toString());
    // The server answers with the caller's own address, which is the loopback address here.
    assertEquals("127.0.0.1", views.externalIp.getText().toString());
    assertEquals("Loopback Example ISP", views.externalIsp.getText().toString());
    assertEquals("AS64496 Loopback Example Net", views.externalAsn.getText().toString());
    assertEquals("EU DE Germany Berlin Land Berlin 52.52 13.405", String.join(" ", views.geoContinentCode.getText(),
        views.geoCountryCode.getText(), views.geoCountry.getText(), views.geoCity.getText(),
        views.geoRegionName.getText(), views.geoLatitude.getText(), views.geoLongitude.getText()));
    assertShown(views, views.cardContainer);
  }

  @Test
  public void showsTheProblemWhenTheServiceIsDownAndRetryFillsTheViews() throws Exception {
    int port = server.port();
    // With the server stopped before the tab opens, the first request fails. The port is kept so
    // the restarted server matches the address already stored in the preference.
    server.stop();
    MainScreenViews views = openTab();
    await(() -> views.connectionProblemMessage.getVisibility() == View.VISIBLE);
    assertShown(views, views.connectionProblemMessage);

    server = GeoIpServer.start(port);
    views.retry.performClick();
    await(() -> views.externalIp.length() > 0);
    assertEquals("127.0.0.1", views.externalIp.getText().toString());
    assertShown(views, views.cardContainer);
  }

  @Test
  public void showsOnlyTheNoConnectionMessageWithoutANetwork() {
    // With no active network, the tab shows its no-connection message straight away, so nothing is
    // awaited.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    MainScreenViews views = openTab();
    assertShown(views, views.noConnectionMessage);
  }

  private static MainScreenViews openTab() {
    return new MainScreenViews((ViewGroup) new AppScreen().tab(1).requireView());
  }

  private static void assertShown(MainScreenViews views, View shown) {
    for (View part : new View[] {views.cardContainer, views.progressWheel, views.noConnectionMessage, views.connectionProblemMessage}) {
      // Only the expected view may be visible. Each of the other three must be hidden.
      assertEquals(part == shown, part.getVisibility() == View.VISIBLE);
    }
  }
}
