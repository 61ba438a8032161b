package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stand-in for the device's Wi-Fi radio under Robolectric (not a real radio), installed as the
 * WifiManager shadow by src/test/resources/robolectric.properties: a scan takes SCAN_MILLIS of
 * the looper's clock and then announces the networks that were last heard. Networks are read from
 * a file (stubs/radio/scan_results.csv) or given by a test.
 */
@Implements(WifiManager.class)
public class WifiRadioStandIn extends ShadowWifiManager {

  public static final long SCAN_MILLIS = 3000;

  @Implementation
  @Override
  protected boolean startScan() {
    // Only announces the scan and leaves getScanResults as it was. The intent carries no
    // EXTRA_RESULTS_UPDATED, unlike Android's broadcast.
    new Handler(Looper.getMainLooper()).postDelayed(
        () -> RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)),
        SCAN_MILLIS);
    // Always true, unlike Android, where a throttled scan request returns false.
    return true;
  }

  public static final Path SCAN_RESULTS = Path.of("stubs", "radio", "scan_results.csv");

  /** One ScanResult a line "SSID,BSSID,capabilities,level,frequency"; '#' starts a comment. */
  public static List<ScanResult> read(Path file) throws IOException {
    List<ScanResult> results = new ArrayList<>();
    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      if (line.isBlank() || line.startsWith("#")) {
        continue;
      }
      String[] fields = line.split(",");
      ScanResult result = new ScanResult();
      result.SSID = fields[0];
      result.BSSID = fields[1];
      result.capabilities = fields[2];
      result.level = Integer.parseInt(fields[3].trim());
      result.frequency = Integer.parseInt(fields[4].trim());
      results.add(result);
    }
    return results;
  }

  /** Makes the radio report these networks, as at the end of a scan. */
  public static void hear(Context context, List<ScanResult> results) {
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifiManager).setScanResults(results);
    context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
  }

  public static void hear(Context context) throws IOException {
    hear(context, read(SCAN_RESULTS));
  }
}
