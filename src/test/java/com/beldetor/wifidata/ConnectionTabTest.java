/*
 * Tests the connection tab against Robolectric's shadowed Wi-Fi and connectivity services.
 * startConnected sets up a connected Wi-Fi with a BSSID, MAC, link speed and DHCP values, plus a
 * mobile link that is still connecting, and then opens page 0. The tests check every shown field,
 * how a disconnect broadcast clears them, the vendor lookup by BSSID prefix, IP formatting, and
 * the clipboard text from the copy dialog. Vendor lookups finish off the main thread, so anything
 * that depends on them is polled rather than read once.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common.android.util.view.ext.ViewExtKt;
import app.wifi.OuiManager;
import com.beldetor.wifidata.activities.MainActivity;
import com.beldetor.wifidataplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTabTest {

  private final WifiApp app = (WifiApp) RuntimeEnvironment.getApplication();

  /** A connected Wi-Fi with DHCP values and a mobile link that is still connecting over LTE. */
  private MainActivity startConnected(String bssid) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
    shadowOf(wifiInfo).setSSID("HomeNet");
    shadowOf(wifiInfo).setBSSID(bssid);
    shadowOf(wifiInfo).setMacAddress("a4:5e:60:01:02:03");
    shadowOf(wifiInfo).setLinkSpeed(72);
    DhcpInfo dhcp = new DhcpInfo();
    // DhcpInfo ints hold the address with the lowest byte first. 0x0A01A8C0 has the bytes C0 A8 01
    // 0A from low to high, which read 192.168.1.10.
    dhcp.ipAddress = 0x0A01A8C0;   // 192.168.1.10
    dhcp.gateway = 0x0101A8C0;     // 192.168.1.1
    dhcp.netmask = 0x00FFFFFF;     // 255.255.255.0
    dhcp.dns1 = 0x08080808;
    dhcp.dns2 = 0x01010101;
    dhcp.leaseDuration = 86400;
    WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    shadowOf(wifiManager).setDhcpInfo(dhcp);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
        DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    NetworkInfo mobile = ShadowNetworkInfo.newInstance(
        DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTING);
    // The subtype name set here is what the mobile_type field is expected to show.
    mobile.setSubtype(13, "LTE");
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Page 0 is the connection tab. Idling lets its first update reach the views.
    activity.holder.viewPager.setCurrentItem(0, false);
    idle();
    return activity;
  }

  private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
    // Polls up to 100 times, 50 ms apart, and returns the last value instead of asserting. On
    // timeout, the caller's assertEquals then reports the value actually seen.
    for (int i = 0; i < 100 && !expected.equals(value.get()); i++) {
      idle();
      Thread.sleep(50);
    }
    return value.get();
  }

  private static String text(MainActivity activity, int id) {
    CharSequence text = ((TextView) activity.findViewById(id)).getText();
    // A null text reads as "", so cleared fields compare equal to the empty string.
    return text == null ? "" : text.toString();
  }

  @Test
  public void showsTheConnectionAndClearsItOnDisconnect() throws InterruptedException {
    MainActivity activity = startConnected("00:00:0c:12:34:56");

    // The vendor comes from a lookup on the BSSID prefix that runs off the main thread, so it is
    // awaited. The other fields are read directly afterwards.
    assertEquals("Cisco Systems, Inc", await(() -> text(activity, R.id.info_vendor), "Cisco Systems, Inc"));
    assertEquals("Connected", text(activity, R.id.info_status));
    // The SSID keeps the surrounding quotes that WifiInfo reports.
    assertEquals("\"HomeNet\"", text(activity, R.id.info_ssid));
    assertEquals("00:00:0c:12:34:56", text(activity, R.id.info_bssid));
    assertEquals("a4:5e:60:01:02:03", text(activity, R.id.info_mac));
    assertEquals("72Mbps", text(activity, R.id.info_speed));
    assertEquals("86400 s", text(activity, R.id.info_lease));
    assertEquals("192.168.1.10", text(activity, R.id.info_ipaddress));
    assertEquals("192.168.1.1", text(activity, R.id.info_gateway));
    assertEquals("255.255.255.0", text(activity, R.id.info_netmask));
    assertEquals("8.8.8.8", text(activity, R.id.info_dns1));
    assertEquals("1.1.1.1", text(activity, R.id.info_dns2));
    assertEquals("Connecting", text(activity, R.id.mobile_info_status));
    assertEquals("LTE", text(activity, R.id.mobile_type));

    // A network-state broadcast carrying a disconnected NetworkInfo makes the tab set the status
    // to Disconnected and empty every Wi-Fi field.
    Intent disconnected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
        ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    app.sendBroadcast(disconnected);
    idle();
    assertEquals("Disconnected", text(activity, R.id.info_status));
    for (int id : new int[] {R.id.info_ssid, R.id.info_bssid, R.id.info_vendor, R.id.info_mac, R.id.info_speed, R.id.info_lease,
        R.id.info_ipaddress, R.id.info_gateway, R.id.info_netmask, R.id.info_dns1, R.id.info_dns2}) {
      assertEquals("", text(activity, id));
    }
  }

  @Test
  public void aBssidUnknownToTheVendorTableClearsTheVendor() throws InterruptedException {
    MainActivity activity = startConnected("00:00:0c:12:34:56");
    assertEquals("Cisco Systems, Inc", await(() -> text(activity, R.id.info_vendor), "Cisco Systems, Inc"));

    WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    // Changes the BSSID on the shadow's current WifiInfo. The connected-state broadcast that
    // follows makes the tab read the connection again.
    shadowOf(wifiManager.getConnectionInfo()).setBSSID("02:11:22:33:44:55");
    app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
        ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
    idle();
    assertEquals("02:11:22:33:44:55", text(activity, R.id.info_bssid));
    // The new prefix is not in the vendor table, so the lookup completes empty. The field must
    // then go back to "" rather than keep the previous vendor.
    assertEquals("", await(() -> text(activity, R.id.info_vendor), ""));
  }

  @Test
  public void formatsPlatformIpIntegersLowestByteFirst() {
    assertEquals("192.168.1.254", ViewExtKt.formatIpAddress(0xFE01A8C0));
    assertEquals("0.0.0.0", ViewExtKt.formatIpAddress(0));
  }

  @Test
  public void looksUpTheVendorByTheBssidPrefix() throws InterruptedException {
    OuiManager ouiManager = new OuiManager(app);
    // The lookup accepts a BSSID written with dashes and in upper case, matching on its first
    // three bytes.
    assertEquals("Cisco-Linksys, LLC", lookup(ouiManager, "00-1D-7E-AA-BB-CC"));
    assertEquals("", lookup(ouiManager, "02:11:22:33:44:55"));
    // A prefix shorter than three bytes and a null BSSID both complete empty rather than emitting
    // a vendor.
    assertEquals("", lookup(ouiManager, "00:1d"));
    assertEquals("", lookup(ouiManager, null));
  }

  /** The vendor found, or "" when the lookup completes empty. */
  private static String lookup(OuiManager ouiManager, String bssid) throws InterruptedException {
    // defaultIfEmpty turns an empty completion into "", so a finished lookup always leaves exactly
    // one value for get(0).
    TestObserver<String> observer = ouiManager.findVendor(bssid).defaultIfEmpty("").test();
    for (int i = 0; i < 100 && observer.values().isEmpty(); i++) {
      idle();
      Thread.sleep(50);
    }
    return observer.values().get(0);
  }

  @Test
  public void copiesTheTwoChosenFields() throws InterruptedException {
    MainActivity activity = startConnected("00:1d:7e:12:34:56");
    shadowOf(activity).clickMenuItem(R.id.action_copytoclipboard);
    idle();
    // The copy dialog is shown under the tag "copyDialog".
    DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("copyDialog");
    AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
    ListView list = dialog.getListView();
    // Ticks positions 0 and 3, which are SSID and IP address in the dialog's label order, so the
    // listener receives [0, 3].
    list.performItemClick(null, 0, 0);
    list.performItemClick(null, 3, 3);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();

    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // Each chosen field becomes a "label: value" line ending in a newline, in the dialog's order.
    assertEquals("SSID: \"HomeNet\"\nIP address: 192.168.1.10\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
  }
}
