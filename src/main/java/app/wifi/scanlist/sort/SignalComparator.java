/*
 * Orders scan results by level in dBm, ascending, so the weakest comes first: -80 sorts before -50
 * because -80 < -50 gives -1.
 */
package app.wifi.scanlist.sort;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SignalComparator implements Comparator {
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ScanResult lhs = (ScanResult) lhsObject;
        ScanResult rhs = (ScanResult) rhsObject;
        if (lhs == null) {
            Intrinsics.checkNotNullParameter(null, "lhs");
            throw null;
        } else if (rhs != null) {
            int lhsLevel = lhs.level;
            int rhsLevel = rhs.level;
            // Equal levels return 0, which lets a stable sort keep their earlier order.
            if (lhsLevel == rhsLevel) {
                return 0;
            }
            return lhsLevel < rhsLevel ? -1 : 1;
        } else {
            Intrinsics.checkNotNullParameter(null, "rhs");
            throw null;
        }
    }
}
