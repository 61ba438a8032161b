/*
 * Orders scan results by SSID with String.compareTo, which compares UTF-16 code units. The order
 * is therefore case-sensitive: "Zeta" sorts before "alpha" because 'Z' is lower than 'a'.
 */
package app.wifi.scanlist.sort;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SsidComparator implements Comparator {
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ScanResult lhs = (ScanResult) lhsObject;
        ScanResult rhs = (ScanResult) rhsObject;
        if (lhs == null) {
            Intrinsics.checkNotNullParameter(null, "lhs");
            throw null;
        } else if (rhs != null) {
            String lhsSsid = lhs.SSID;
            String rhsSsid = rhs.SSID;
            // A null right-hand SSID is rejected here with an exception.
            Intrinsics.checkNotNullExpressionValue(rhsSsid, "rhs.SSID");
            return lhsSsid.compareTo(rhsSsid);
        } else {
            Intrinsics.checkNotNullParameter(null, "rhs");
            throw null;
        }
    }
}
