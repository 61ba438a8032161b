package app.wifi.scanlist.sort;

import android.net.wifi.ScanResult;

import app.wifi.scan.SecurityType;
import app.wifi.scan.WpaVersion;

import h.p.c.g_2;

import java.util.Comparator;

/**
 * Orders scan results by security type only. Results of the same type compare as 0, so the stable
 * Collections.sort keeps their earlier relative order.
 */
public final class SecurityComparator implements Comparator {
    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ScanResult lhs = (ScanResult) lhsObject;
        ScanResult rhs = (ScanResult) rhsObject;
        if (lhs == null) {
            g_2.a("lhs");
            throw null;
        }
        if (rhs == null) {
            g_2.a("rhs");
            throw null;
        }
        String capabilities = lhs.capabilities;
        g_2.a((Object) capabilities, "capabilities");
        int result = 0;
        SecurityType lhsSecurity;
        // Checks run in the order WEP, PSK, EAP and the first that passes sets the type; if none
        // passes the result counts as SECURITY_NONE.
        if (h.t.g_2.a((CharSequence) capabilities, (CharSequence) "WEP", false, 2)) {
            lhsSecurity = SecurityType.SECURITY_WEP;
        } else {
            String pskCapabilities = lhs.capabilities;
            g_2.a((Object) pskCapabilities, "capabilities");
            if (h.t.g_2.a((CharSequence) pskCapabilities, (CharSequence) "PSK", false, 2)) {
                lhsSecurity = SecurityType.SECURITY_PSK;
            } else {
                String eapCapabilities = lhs.capabilities;
                g_2.a((Object) eapCapabilities, "capabilities");
                if (h.t.g_2.a((CharSequence) eapCapabilities, (CharSequence) "EAP", false, 2)) {
                    lhsSecurity = SecurityType.SECURITY_EAP;
                } else {
                    lhsSecurity = SecurityType.SECURITY_NONE;
                }
            }
        }
        WpaVersion lhsWpaVersion = WpaVersion.UNKNOWN;
        if (lhsSecurity != SecurityType.SECURITY_EAP) {
            String wpsCapabilities = lhs.capabilities;
            g_2.a((Object) wpsCapabilities, "result.capabilities");
            // WPS support does not affect the order
            h.t.g_2.a((CharSequence) wpsCapabilities, (CharSequence) "WPS", false, 2);
        }
        // A WPA version is worked out for PSK networks only; every other type stays UNKNOWN. A
        // string that passes both the WPA-PSK and WPA2-PSK checks becomes WPA_WPA2.
        if (lhsSecurity == SecurityType.SECURITY_PSK) {
            String wpaCapabilities = lhs.capabilities;
            g_2.a((Object) wpaCapabilities, "capabilities");
            boolean hasWpa = h.t.g_2.a((CharSequence) wpaCapabilities, (CharSequence) "WPA-PSK", false, 2);
            String wpa2Capabilities = lhs.capabilities;
            g_2.a((Object) wpa2Capabilities, "capabilities");
            boolean hasWpa2 = h.t.g_2.a((CharSequence) wpa2Capabilities, (CharSequence) "WPA2-PSK", false, 2);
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
        // The right-hand result goes through the same steps as the left. Any change to one side
        // must be made to the other too, or the same network could rank differently depending on
        // which side it is on.
        String rhsCapabilities = rhs.capabilities;
        g_2.a((Object) rhsCapabilities, "capabilities");
        SecurityType rhsSecurity;
        if (h.t.g_2.a((CharSequence) rhsCapabilities, (CharSequence) "WEP", false, 2)) {
            rhsSecurity = SecurityType.SECURITY_WEP;
        } else {
            String pskCapabilities = rhs.capabilities;
            g_2.a((Object) pskCapabilities, "capabilities");
            if (h.t.g_2.a((CharSequence) pskCapabilities, (CharSequence) "PSK", false, 2)) {
                rhsSecurity = SecurityType.SECURITY_PSK;
            } else {
                String eapCapabilities = rhs.capabilities;
                g_2.a((Object) eapCapabilities, "capabilities");
                if (h.t.g_2.a((CharSequence) eapCapabilities, (CharSequence) "EAP", false, 2)) {
                    rhsSecurity = SecurityType.SECURITY_EAP;
                } else {
                    rhsSecurity = SecurityType.SECURITY_NONE;
                }
            }
        }
        WpaVersion rhsWpaVersion = WpaVersion.UNKNOWN;
        if (rhsSecurity != SecurityType.SECURITY_EAP) {
            String wpsCapabilities = rhs.capabilities;
            g_2.a((Object) wpsCapabilities, "result.capabilities");
            h.t.g_2.a((CharSequence) wpsCapabilities, (CharSequence) "WPS", false, 2);
        }
        if (rhsSecurity == SecurityType.SECURITY_PSK) {
            String wpaCapabilities = rhs.capabilities;
            g_2.a((Object) wpaCapabilities, "capabilities");
            boolean hasWpa = h.t.g_2.a((CharSequence) wpaCapabilities, (CharSequence) "WPA-PSK", false, 2);
            String wpa2Capabilities = rhs.capabilities;
            g_2.a((Object) wpa2Capabilities, "capabilities");
            boolean hasWpa2 = h.t.g_2.a((CharSequence) wpa2Capabilities, (CharSequence) "WPA2-PSK", false, 2);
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
                g_2.a("other");
                throw null;
            }
            result = lhsSecurity.code < rhsSecurity.code ? -1 : 1;
        }
        return result;
    }
}
