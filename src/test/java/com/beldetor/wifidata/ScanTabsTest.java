/*
 * Drives the whole main screen through AppScreen, which builds the activity, picks tabs by index
 * and feeds it scan lists such as networks(), and checks each tab: scanning only while started,
 * the location prompt, the sorted access point list and its details dialog, the channel graphs per
 * band, and the signal graph with its list.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.await;
import static com.beldetor.wifidata.AppScreen.idle;
import static com.beldetor.wifidata.AppScreen.network;
import static com.beldetor.wifidata.AppScreen.networks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.graph.ChannelGraphView;
import app.chart.graph.ChannelGraphView24Ghz;
import app.chart.graph.TimeGraphView;
import app.wifi.NetInfo;
import app.wifi.di.AppComponent;
import app.wifi.scanlist.NetworkListAdapter;

import com.beldetor.wifidata.fragments.ChannelsFragment;
import com.beldetor.wifidata.fragments.NetListFragment;
import com.beldetor.wifidata.fragments.SignalGraphFragment;
import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment;
import com.beldetor.wifidataplus.R;

import app.wifi.WifiRepositoryImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.WifiRadioStandIn;

@RunWith(RobolectricTestRunner.class)
public class ScanTabsTest {

  /**
   * Reaches the repository through the application's component; the scan test relies on it being
   * the one the screen's view model feeds.
   */
  private static WifiRepositoryImpl repository(AppScreen screen) {
    return ((AppComponent) ((WifiApp) screen.activity.getApplication()).mainComponent).wifiRepositoryProvider.get();
  }

  /**
   * Reads the adapter's backing list rather than the row views, so it holds every network in
   * sorted order whether laid out or not.
   */
  private static List<String> rowSsids(RecyclerView list) {
    List<String> ssids = new ArrayList<>();
    for (ScanResult result : ((NetworkListAdapter) list.getAdapter()).results) {
      ssids.add(result.SSID);
    }
    return ssids;
  }

  @Test
  public void scansWhileStartedAndTheViewModelAddsColourAndHistory() {
    AppScreen screen = new AppScreen();
    WifiRepositoryImpl repository = repository(screen);
    AtomicInteger scans = new AtomicInteger();
    // Counts every scan list the repository emits, whatever its source.
    repository.getScanResults().subscribe(results -> scans.incrementAndGet());
    screen.hear(networks());
    await(() -> repository.scanResultsAndNetInfo.getValue() != null);
    LinkedHashMap<String, NetInfo> nets = repository.scanResultsAndNetInfo.getValue().getSecond();
    // Five networks, five distinct colours, and one history point each after the first scan.
    assertEquals(5, nets.size());
    assertEquals(5, new java.util.HashSet<>(colours(nets)).size());
    assertEquals(1, nets.get("00:1d:7e:12:34:56").signalHistory.size());

    // Each scan result starts the next scan, which the radio finishes later.
    int before = scans.get();
    // One scan period is enough for the scan started by the last result to report.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WifiRadioStandIn.SCAN_MILLIS));
    assertTrue(scans.get() > before);
    screen.controller.pause().stop();
    before = scans.get();
    // Once paused and stopped, three full scan periods pass with no new list, so no scan is left
    // to report either.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * WifiRadioStandIn.SCAN_MILLIS));
    assertEquals(before, scans.get());
  }

  private static List<Integer> colours(LinkedHashMap<String, NetInfo> nets) {
    List<Integer> colours = new ArrayList<>();
    nets.values().forEach(net -> colours.add(net.graphColor));
    return colours;
  }

  @Test
  public void locationOffShowsThePromptThatOpensLocationSettings() {
    AppScreen screen = new AppScreen();
    NetListFragment list = screen.tab(2);
    assertEquals(View.GONE, list.statusView.getVisibility());
    LocationManager locations = (LocationManager) screen.activity.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    // The provider change reaches the fragment only after the main looper runs. With both
    // providers off the prompt shows; turning just the network provider back on hides it, so one
    // enabled provider is enough.
    idle();
    assertEquals(View.VISIBLE, list.statusView.getVisibility());
    list.statusView.gpsSettingsStatus.performClick();
    Intent started = shadowOf(screen.activity).getNextStartedActivity();
    assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started.getAction());
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    idle();
    assertEquals(View.GONE, list.statusView.getVisibility());
  }

  @Test
  public void apListShowsSortsAndKeepsTheOrder() {
    AppScreen screen = new AppScreen();
    NetListFragment fragment = screen.tab(2);
    View view = fragment.requireView();
    RecyclerView list = view.findViewById(R.id.net_list);
    // An empty scan shows the net_info placeholder; the first non-empty one hides it and sets the
    // count text.
    screen.hear(Collections.emptyList());
    assertEquals(View.VISIBLE, view.findViewById(R.id.net_info).getVisibility());
    screen.hear(networks());
    assertEquals(View.GONE, view.findViewById(R.id.net_info).getVisibility());
    assertEquals("5 visible networks", ((TextView) view.findViewById(R.id.text_no_of_networks)).getText().toString());
    assertEquals(List.of("HomeNet", "CafeFree", "OldRouter", "Office5G", "Lab5G"), rowSsids(list));
    // Row 1 is CafeFree, an open network at 2412 MHz, which the row shows as channel 1.
    View row = list.getChildAt(1);
    assertEquals("CafeFree", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
    assertEquals("Channel 1", ((TextView) row.findViewById(R.id.channel)).getText().toString());
    assertEquals("2412 MHz", ((TextView) row.findViewById(R.id.frequency)).getText().toString());
    assertEquals("None", ((TextView) row.findViewById(R.id.text_security)).getText().toString());
    assertEquals("-71 dBm", ((TextView) row.findViewById(R.id.text_signal)).getText().toString());

    ((Spinner) view.findViewById(R.id.spinner_sort)).setSelection(4);
    idle();
    assertEquals(List.of("Lab5G", "OldRouter", "CafeFree", "Office5G", "HomeNet"), rowSsids(list));

    // The order survives a restart.
    screen.controller.pause().stop().destroy();
    AppScreen again = new AppScreen();
    NetListFragment restarted = again.tab(2);
    again.hear(networks());
    assertEquals(4, ((Spinner) restarted.requireView().findViewById(R.id.spinner_sort)).getSelectedItemPosition());
    assertEquals(List.of("Lab5G", "OldRouter", "CafeFree", "Office5G", "HomeNet"),
        rowSsids(restarted.requireView().findViewById(R.id.net_list)));
  }

  @Test
  public void aRowOpensItsDetailsWhichFollowLaterScans() {
    AppScreen screen = new AppScreen();
    NetListFragment fragment = screen.tab(2);
    screen.hear(networks());
    RecyclerView list = fragment.requireView().findViewById(R.id.net_list);
    // The click adds the dialog to the fragment's child manager under the tag detailsDialog; idle
    // lets that transaction run.
    list.getChildAt(0).performClick();
    idle();
    DetailsDialogFragment details = (DetailsDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("detailsDialog");
    assertNotNull(details);
    assertEquals("6 - 2437 MHz", details.holder.channelView.getText().toString());
    assertEquals("WPA2 PSK", details.holder.securityView.getText().toString());
    assertEquals("-48 dBm", details.holder.levelView.getText().toString());
    assertEquals(2, details.holder.chipGroup.getChildCount());
    // The vendor name arrives from background work, so the test waits for it instead of reading it
    // at once.
    await(() -> details.holder.vendorView.getText().toString().equals("Cisco-Linksys, LLC"));

    List<ScanResult> later = networks();
    // A later scan with a new level for the same network updates the open dialog without reopening
    // it.
    later.get(0).level = -66;
    screen.hear(later);
    assertEquals("-66 dBm", details.holder.levelView.getText().toString());
  }

  @Test
  public void channelsTabSplitsTheBandsAndKeepsTheNamesChoice() {
    AppScreen screen = new AppScreen();
    ChannelsFragment fragment = screen.tab(3);
    screen.hear(networks());
    await(() -> repository(screen).scanResultsAndNetInfo.getValue() != null);
    ViewGroup graphs = fragment.requireView().findViewById(R.id.channels_layout);
    ChannelGraphView24Ghz band24 = (ChannelGraphView24Ghz) graphs.getChildAt(0);
    ChannelGraphView band5 = (ChannelGraphView) graphs.getChildAt(1);
    // Child 0 is the 2.4 GHz graph with three networks; child 1 is the 5 GHz graph, with Office5G
    // in row 0 and Lab5G in row 1.
    assertEquals(3, band24.results.size());
    assertEquals("Office5G", band5.resultsByRow.get(0).get(0).SSID);
    assertEquals("Lab5G", band5.resultsByRow.get(1).get(0).SSID);
    assertEquals(View.VISIBLE, band24.getVisibility());

    ((Spinner) fragment.requireView().findViewById(R.id.spinner)).setSelection(1);
    idle();
    assertEquals(View.GONE, band24.getVisibility());
    assertEquals(View.VISIBLE, band5.getVisibility());

    // The menu item turns names off on both graphs and stores false under showNetNames; the true
    // default in the read shows the value was written.
    shadowOf(screen.activity).clickMenuItem(R.id.action_show_net_names);
    assertFalse(band24.showNetNames || band5.showNetNames);
    assertFalse(((AppComponent) ((WifiApp) screen.activity.getApplication()).mainComponent)
        .sharedPreferencesProvider.get().getBoolean("showNetNames", true));
  }

  @Test
  public void signalGraphPlotsSelectsAndFoldsItsList() {
    AppScreen screen = new AppScreen();
    SignalGraphFragment fragment = screen.tab(4);
    screen.hear(networks());
    ViewGroup root = (ViewGroup) fragment.requireView();
    TimeGraphView graph = (TimeGraphView) root.getChildAt(0);
    // The graph fills in the background; its refresh timer exists while the tab is resumed and is
    // cleared on pause.
    await(() -> graph.results != null && graph.results.size() == 5);
    assertNotNull(graph.refreshTimer);

    RecyclerView nets = root.findViewById(R.id.nets_list);
    // Clicking the same row twice selects its BSSID and then clears the selection.
    nets.getChildAt(1).performClick();
    assertEquals("00:09:5b:3c:4d:5e", graph.selectedBssid);
    assertTrue(graph.hasSelection);
    nets.getChildAt(1).performClick();
    assertFalse(graph.hasSelection);

    // The header button folds the inner list away as GONE, while the show_net_list item makes the
    // outer container INVISIBLE, keeping its space.
    root.findViewById(R.id.nets_headerButton).performClick();
    assertEquals(View.GONE, root.findViewById(R.id.internal_networks_container).getVisibility());
    shadowOf(screen.activity).clickMenuItem(R.id.action_show_net_list);
    assertEquals(View.INVISIBLE, root.findViewById(R.id.nets_container).getVisibility());
    shadowOf(screen.activity).clickMenuItem(R.id.action_show_only_selected_net);
    assertTrue(graph.drawOnlySelected);

    screen.controller.pause();
    assertNull(graph.refreshTimer);
  }
}
