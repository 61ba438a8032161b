/*
 * Checks scan rules that need no screen: security labels from capability strings, the list's sort
 * orders, how the view model colours networks and keeps or drops them over time, and the channel
 * arithmetic. Each case builds its ScanResult with AppScreen.network, whose arguments the
 * assertions read as SSID, BSSID, capabilities, level and frequency.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.await;
import static com.beldetor.wifidata.AppScreen.network;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Looper;

import app.wifi.NetInfo;
import app.wifi.scan.SecurityInfo;
import app.wifi.scanlist.NetworkListAdapter;
import app.wifi.scanlist.SortOrder;

import com.beldetor.wifidataplus.R;

import common.util.AppUtils;
import app.wifi.WifiRepositoryImpl;
import app.wifi.WifiViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.wifi.WifiViewModel")
public class ScanRulesTest {

  @Test
  public void securityLabelsFollowTheCapabilities() {
    // Columns are the capability string, the short label and the long label. The combined WPA and
    // WPA2 string gets its own label, SAE with PSK falls back to the generic PSK label, and EAP
    // wins over WPA2.
    Object[][] cases = {
        {"[ESS]", R.string.wifi_security_none, R.string.wifi_security_none},
        {"[WEP][ESS]", R.string.wifi_security_short_wep, R.string.wifi_security_wep},
        {"[WPA-PSK-TKIP][ESS]", R.string.wifi_security_short_wpa, R.string.wifi_security_wpa},
        {"[WPA2-PSK-CCMP][ESS]", R.string.wifi_security_short_wpa2, R.string.wifi_security_wpa2},
        {"[WPA-PSK-CCMP][WPA2-PSK-CCMP]", R.string.wifi_security_short_wpa_wpa2, R.string.wifi_security_wpa_wpa2},
        {"[RSN-SAE+PSK-CCMP]", R.string.wifi_security_short_psk_generic, R.string.wifi_security_psk_generic},
        {"[WPA2-EAP-CCMP][ESS]", R.string.wifi_security_short_eap, R.string.wifi_security_eap},
    };
    for (Object[] c : cases) {
      SecurityInfo info = new SecurityInfo(network("n", "b", (String) c[0], -50, 2412));
      assertEquals((String) c[0], c[1], info.getSecurityLabel(true));
      assertEquals((String) c[0], c[2], info.getSecurityLabel(false));
    }
  }

  @Test
  public void eachSortOrderOrdersTheList() {
    List<ScanResult> nets = List.of(
        network("alpha", "1", "[WPA2-EAP-CCMP]", -70, 5180),
        network("Zeta", "2", "[WPA2-PSK-CCMP]", -40, 2462),
        network("beta", "3", "[ESS]", -90, 2437),
        network("Gamma", "4", "[WEP]", -60, 2412));
    // Row index is the SortOrder value. Traced from the inputs: 0 keeps the given order; 1 sorts
    // SSIDs by character code, so G and Z precede a and b; 2 sorts by frequency 2412, 2437, 2462,
    // 5180; 3 runs open, WEP, WPA2 PSK, EAP; 4 sorts levels from -90 up to -40.
    String[][] expected = {
        {"alpha", "Zeta", "beta", "Gamma"},
        {"Gamma", "Zeta", "alpha", "beta"},
        {"Gamma", "beta", "Zeta", "alpha"},
        {"beta", "Gamma", "Zeta", "alpha"},
        {"beta", "alpha", "Gamma", "Zeta"},
    };
    NetworkListAdapter adapter = new NetworkListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), SortOrder.DEFAULT, result -> Unit.INSTANCE);
    for (int value = 0; value < expected.length; value++) {
      adapter.sortOrder = SortOrder.fromValue(value);
      // Each pass sorts a fresh mutable copy, so every order starts from the same input order.
      adapter.updateResults(new ArrayList<>(nets));
      List<String> ssids = new ArrayList<>();
      adapter.results.forEach(result -> ssids.add(result.SSID));
      assertEquals(List.of(expected[value]), ssids);
    }
    assertEquals(SortOrder.DEFAULT, SortOrder.fromValue(-1));
    assertEquals(SortOrder.DEFAULT, SortOrder.fromValue(5));
  }

  @Test
  public void viewModelColoursKeepHistoryAndExpireAfter34Seconds() {
    WifiRepositoryImpl repository = new WifiRepositoryImpl();
    // Nothing keeps the instance; scan waits on the combined value that appears once it exists.
    new WifiViewModel(repository);
    List<ScanResult> twelve = new ArrayList<>();
    for (int i = 0; i < 12; i++) {
      twelve.add(network("n" + i, "bssid" + i, "[ESS]", -50, 2412));
    }
    LinkedHashMap<String, NetInfo> nets = scan(repository, twelve);
    // Hue goes 0, 35, ... 350, then restarts at the next offset, 60.
    assertEquals(Color.HSVToColor(255, new float[] {0, 0.99f, 0.9f}), nets.get("bssid0").graphColor);
    assertEquals(Color.HSVToColor(255, new float[] {350, 0.99f, 0.9f}), nets.get("bssid10").graphColor);
    assertEquals(Color.HSVToColor(255, new float[] {60, 0.99f, 0.9f}), nets.get("bssid11").graphColor);

    // After 20 s, a scan of only bssid0 keeps all twelve: the missing ones get a history point
    // with rssi -1, and bssid0 keeps its first colour.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    nets = scan(repository, twelve.subList(0, 1));
    assertEquals(12, nets.size());
    assertEquals(-1, nets.get("bssid1").signalHistory.get(1).rssi);
    assertEquals(nets.get("bssid0").graphColor, Color.HSVToColor(255, new float[] {0, 0.99f, 0.9f}));

    // 20 s plus 14.001 s puts the other eleven just past 34 s unseen, so they are dropped; bssid0,
    // seen at 0, 20 and 34.001 s, keeps two points, so its oldest has gone too.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_001));
    nets = scan(repository, twelve.subList(0, 1));
    assertEquals(List.of("bssid0"), new ArrayList<>(nets.keySet()));
    assertEquals(2, nets.get("bssid0").signalHistory.size());
  }

  private static LinkedHashMap<String, NetInfo> scan(WifiRepositoryImpl repository, List<ScanResult> results) {
    Pair<List<ScanResult>, LinkedHashMap<String, NetInfo>> before = repository.scanResultsAndNetInfo.getValue();
    repository.scanResults.onNext(new ArrayList<>(results));
    // Compares references, so a new pair counts even if equal in content to the previous one.
    await(() -> repository.scanResultsAndNetInfo.getValue() != before);
    return repository.scanResultsAndNetInfo.getValue().getSecond();
  }

  @Test
  public void channelMath() {
    // 2484 is off the 5 MHz grid, since 2412 + 5 * 13 is 2477, yet still gives channel 14; 6000
    // lies outside both bands.
    assertEquals(1, AppUtils.frequencyToChannel(2412));
    assertEquals(6, AppUtils.channel24Ghz(2437));
    assertEquals(14, AppUtils.frequencyToChannel(2484));
    assertEquals(36, AppUtils.frequencyToChannel(5180));
    assertEquals(165, AppUtils.frequencyToChannel(5825));
    assertEquals(-1, AppUtils.frequencyToChannel(6000));
    assertArrayEquals(new int[] {2402, 2412, 2422}, AppUtils.channel24GhzFrequencies(1));
    assertArrayEquals(new int[] {2474, 2484, 2494}, AppUtils.channel24GhzFrequencies(14));
    // The 5 GHz map is filled before it is read; its keys follow channels5GhzFrequencies and its
    // 21st value is channel 149.
    AppUtils.initChannels5GhzByFrequency();
    assertTrue(AppUtils.channels5GhzFrequencies().size() > 8);
    assertEquals(AppUtils.channels5GhzFrequencies(), new ArrayList<>(AppUtils.channels5GhzByFrequency.keySet()));
    assertEquals(Integer.valueOf(149), new ArrayList<>(AppUtils.channels5GhzByFrequency.values()).get(20));
    assertFalse(AppUtils.channels5GhzByFrequency.containsKey(2412));
  }
}
