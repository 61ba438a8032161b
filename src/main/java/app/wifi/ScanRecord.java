/*
 * Mutable record for one scanned network: its scan result, its graph colour, a list of signal
 * samples that can grow, and a timestamp.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ScanRecord
{
  public final ScanResult scanResult;
  public final int graphColor;
  public final List<SignalSample> signalHistory;
  public long timestamp;

  public ScanRecord(ScanResult scanInfo, int graphColor)
  {
    if (scanInfo == null)
    {
      Intrinsics.checkNotNullParameter(null, "scanInfo");
      throw null;
    }
    scanResult = scanInfo;
    this.graphColor = graphColor;
    // The list reference is final, but the list starts empty and can be added to. timestamp stays
    // 0 until it is assigned.
    signalHistory = new ArrayList();
  }
}
