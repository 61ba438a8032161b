/*
 * Orders scan results by frequency in MHz, lowest first, so 2412 sorts before 5180. Equal
 * frequencies compare as 0, and a null result is rejected.
 */
package app.wifi.scanlist.sort;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FrequencyComparator implements Comparator {
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ScanResult lhs = (ScanResult) lhsObject;
        ScanResult rhs = (ScanResult) rhsObject;
        if (lhs == null) {
            Intrinsics.checkNotNullParameter(null, "lhs");
            throw null;
        } else if (rhs != null) {
            int lhsFrequency = lhs.frequency;
            int rhsFrequency = rhs.frequency;
            if (lhsFrequency == rhsFrequency) {
                return 0;
            }
            // Compares the values rather than subtracting them, so the sign cannot overflow.
            return lhsFrequency < rhsFrequency ? -1 : 1;
        } else {
            Intrinsics.checkNotNullParameter(null, "rhs");
            throw null;
        }
    }
}
