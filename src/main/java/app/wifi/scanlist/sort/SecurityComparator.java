/*
 * Orders scan results by the kind of security found in their capabilities string. The result
 * follows the code of each side's SecurityType, lower codes first. Both sides are classified by
 * the same steps: a case-sensitive search for WEP, then PSK, then EAP, with NONE when none is
 * found. Two networks of the same type compare as 0, so a stable sort keeps their prior order.
 */
package app.wifi.scanlist.sort;

import android.net.wifi.ScanResult;

import app.wifi.scan.SecurityType;
import app.wifi.scan.WpaVersion;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SecurityComparator implements Comparator {
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ScanResult lhs = (ScanResult) lhsObject;
        ScanResult rhs = (ScanResult) rhsObject;
        if (lhs == null) {
            Intrinsics.checkNotNullParameter(null, "lhs");
            throw null;
        }
        if (rhs == null) {
            Intrinsics.checkNotNullParameter(null, "rhs");
            throw null;
        }
        String capabilities = lhs.capabilities;
        Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
        // Stays 0 unless the two types differ.
        int result = 0;
        SecurityType lhsSecurity;
        // The order of the tests matters: a string holding both WEP and PSK counts as WEP, and one
        // holding PSK and EAP counts as PSK. For example "[WPA2-PSK-CCMP][ESS]" has no WEP but has
        // PSK, so it is PSK.
        if (kotlin.text.StringsKt.contains(capabilities, "WEP", false)) {
            lhsSecurity = SecurityType.SECURITY_WEP;
        } else {
            String pskCapabilities = lhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(pskCapabilities, "capabilities");
            if (kotlin.text.StringsKt.contains(pskCapabilities, "PSK", false)) {
                lhsSecurity = SecurityType.SECURITY_PSK;
            } else {
                String eapCapabilities = lhs.capabilities;
                Intrinsics.checkNotNullExpressionValue(eapCapabilities, "capabilities");
                if (kotlin.text.StringsKt.contains(eapCapabilities, "EAP", false)) {
                    lhsSecurity = SecurityType.SECURITY_EAP;
                } else {
                    // A string with none of the three markers, such as a plain "[ESS]", is treated
                    // as open.
                    lhsSecurity = SecurityType.SECURITY_NONE;
                }
            }
        }
        WpaVersion lhsWpaVersion = WpaVersion.UNKNOWN;
        if (lhsSecurity != SecurityType.SECURITY_EAP) {
            String wpsCapabilities = lhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpsCapabilities, "result.capabilities");
            // WPS support does not affect the order
            kotlin.text.StringsKt.contains(wpsCapabilities, "WPS", false);
        }
        if (lhsSecurity == SecurityType.SECURITY_PSK) {
            String wpaCapabilities = lhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpaCapabilities, "capabilities");
            boolean hasWpa = kotlin.text.StringsKt.contains(wpaCapabilities, "WPA-PSK", false);
            String wpa2Capabilities = lhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpa2Capabilities, "capabilities");
            boolean hasWpa2 = kotlin.text.StringsKt.contains(wpa2Capabilities, "WPA2-PSK", false);
            if (hasWpa2 && hasWpa) {
                lhsWpaVersion = WpaVersion.WPA_WPA2;
            } else if (hasWpa2) {
                lhsWpaVersion = WpaVersion.WPA2;
            } else if (hasWpa) {
                lhsWpaVersion = WpaVersion.WPA;
            } else {
                lhsWpaVersion = WpaVersion.UNKNOWN;
            }
        }
        String rhsCapabilities = rhs.capabilities;
        Intrinsics.checkNotNullExpressionValue(rhsCapabilities, "capabilities");
        SecurityType rhsSecurity;
        // The right-hand side repeats the same classification, and both sides must keep the same
        // rules for the order to stay consistent.
        if (kotlin.text.StringsKt.contains(rhsCapabilities, "WEP", false)) {
            rhsSecurity = SecurityType.SECURITY_WEP;
        } else {
            String pskCapabilities = rhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(pskCapabilities, "capabilities");
            if (kotlin.text.StringsKt.contains(pskCapabilities, "PSK", false)) {
                rhsSecurity = SecurityType.SECURITY_PSK;
            } else {
                String eapCapabilities = rhs.capabilities;
                Intrinsics.checkNotNullExpressionValue(eapCapabilities, "capabilities");
                if (kotlin.text.StringsKt.contains(eapCapabilities, "EAP", false)) {
                    rhsSecurity = SecurityType.SECURITY_EAP;
                } else {
                    rhsSecurity = SecurityType.SECURITY_NONE;
                }
            }
        }
        WpaVersion rhsWpaVersion = WpaVersion.UNKNOWN;
        if (rhsSecurity != SecurityType.SECURITY_EAP) {
            String wpsCapabilities = rhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpsCapabilities, "result.capabilities");
            kotlin.text.StringsKt.contains(wpsCapabilities, "WPS", false);
        }
        if (rhsSecurity == SecurityType.SECURITY_PSK) {
            String wpaCapabilities = rhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpaCapabilities, "capabilities");
            boolean hasWpa = kotlin.text.StringsKt.contains(wpaCapabilities, "WPA-PSK", false);
            String wpa2Capabilities = rhs.capabilities;
            Intrinsics.checkNotNullExpressionValue(wpa2Capabilities, "capabilities");
            boolean hasWpa2 = kotlin.text.StringsKt.contains(wpa2Capabilities, "WPA2-PSK", false);
            if (hasWpa2 && hasWpa) {
                rhsWpaVersion = WpaVersion.WPA_WPA2;
            } else if (hasWpa2) {
                rhsWpaVersion = WpaVersion.WPA2;
            } else if (hasWpa) {
                rhsWpaVersion = WpaVersion.WPA;
            } else {
                rhsWpaVersion = WpaVersion.UNKNOWN;
            }
        }
        // Orders by the security type's code, lower codes first
        if (lhsSecurity != rhsSecurity) {
            if (rhsSecurity == null) {
                Intrinsics.checkNotNullParameter(null, "other");
                throw null;
            }
            // Only the relative order of the codes matters; the result is -1 or 1, never their
            // difference, and equal types fall through with result still 0.
            result = lhsSecurity.code < rhsSecurity.code ? -1 : 1;
        }
        return result;
    }
}
