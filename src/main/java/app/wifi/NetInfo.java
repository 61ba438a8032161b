/*
 * Value holder with final fields that pairs a Wi-Fi scan result with its graph colour and a list
 * of signal samples. The constructor rejects a null scan result or history. equals, hashCode and
 * toString each cover all three fields.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetInfo
{
  public final ScanResult scanInfo;
  public final int graphColor;
  public final List<SignalSample> signalHistory;

  public NetInfo(ScanResult scanInfo, int graphColor, List<SignalSample> signalHistory)
  {
    if (scanInfo == null)
    {
      Intrinsics.checkNotNullParameter(null, "scanInfo");
      throw null;
    }
    if (signalHistory == null)
    {
      Intrinsics.checkNotNullParameter(null, "signalHistory");
      throw null;
    }
    this.scanInfo = scanInfo;
    this.graphColor = graphColor;
    this.signalHistory = signalHistory;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other) {
      if ((other instanceof NetInfo))
      {
        NetInfo netInfo = (NetInfo)other;
        // Two instances are equal when their scan results are equal, their colours match, and
        // their histories hold equal samples (by SignalSample.equals) in the same order.
        if ((Intrinsics.areEqual(scanInfo, netInfo.scanInfo)) && (graphColor == netInfo.graphColor) && (Intrinsics.areEqual(signalHistory, netInfo.signalHistory))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    ScanResult scanInfo = this.scanInfo;
    int i;
    if (scanInfo != null) {
      i = scanInfo.hashCode();
    } else {
      i = 0;
    }
    // The hash is built as (scanHash * 31 + graphColor) * 31 + historyHash. For a scan hash of 1,
    // colour 2 and history hash 3 that gives (31 + 2) * 31 + 3 = 1026.
    i = (i * 31 + graphColor) * 31;
    List<SignalSample> history = signalHistory;
    if (history != null) {
      i += history.hashCode();
    }
    return i;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("NetInfo(scanInfo=");
    builder.append(scanInfo);
    builder.append(", graphColor=");
    builder.append(graphColor);
    builder.append(", signalHistory=");
    builder.append(signalHistory);
    builder.append(")");
    return builder.toString();
  }
}
