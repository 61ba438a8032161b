/*
 * Classifies a scan result's capabilities string into a security type and, for pre-shared-key
 * networks, a WPA generation. getSecurityLabel then maps that pair to a short or long string
 * resource for display. The constructor does all the parsing with case-sensitive substring checks;
 * getSecurityLabel only reads the two fields it set.
 */
package app.wifi.scan;

import android.net.wifi.ScanResult;

import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityInfo {

    /**
     * Set once by the constructor and never null afterwards.
     */
    public SecurityType security;
    /**
     * Stays UNKNOWN unless the network is PSK and advertises WPA-PSK, WPA2-PSK or both.
     */
    public WpaVersion wpaVersion;


    /**
     * Returns a string resource id. shortForm picks the abbreviated variant, except for open
     * networks, which use the same resource in both forms.
     */
    public int getSecurityLabel(boolean shortForm){
        int stringId;
        SecurityType security = this.security;
        WpaVersion wpa = this.wpaVersion;

        int labelRes;
         switch (security) {
             case SECURITY_NONE:
                 if (shortForm) {
                     labelRes = R.string.wifi_security_none;
                 } else {
                     labelRes = R.string.wifi_security_none;
                 }
                 stringId = labelRes;
                 break;

             case SECURITY_WEP:
                 if (shortForm) {
                     labelRes = R.string.wifi_security_short_wep;
                 } else {
                     labelRes = R.string.wifi_security_wep;
                 }
                 stringId = labelRes;
                 break;

             case SECURITY_EAP:
                 if (shortForm) {
                     labelRes = R.string.wifi_security_short_eap;
                 } else {
                     labelRes = R.string.wifi_security_eap;
                 }
                 stringId = labelRes;
                 break;

             case SECURITY_PSK:
                 // The WPA version only matters for PSK. It is never null here, because the
                 // constructor sets it to UNKNOWN before anything else.
                 switch (wpa) {
                     case WPA:
                         if (shortForm) {
                             labelRes = R.string.wifi_security_short_wpa;
                         } else {
                             labelRes = R.string.wifi_security_wpa;
                         }
                         stringId = labelRes;
                         break;

                     case WPA2:
                         if (shortForm) {
                             labelRes = R.string.wifi_security_short_wpa2;
                         } else {
                             labelRes = R.string.wifi_security_wpa2;
                         }
                         stringId = labelRes;
                         break;

                     case WPA_WPA2:
                         if (shortForm) {
                             labelRes = R.string.wifi_security_short_wpa_wpa2;
                         } else {
                             labelRes = R.string.wifi_security_wpa_wpa2;
                         }
                         stringId = labelRes;
                         break;

                     // PSK without a recognized WPA marker falls back to the generic PSK label.
                     case UNKNOWN:
                         if (shortForm) {
                             labelRes = R.string.wifi_security_short_psk_generic;
                         } else {
                             labelRes = R.string.wifi_security_psk_generic;
                         }
                         stringId = labelRes;
                         break;

                     default:
                         throw new kotlin.NoWhenBranchMatchedException();
                 }
                 break;

             // Reached only by a security value that has no case above.
             default:
                 throw new kotlin.NoWhenBranchMatchedException();
         }

         return stringId;
    }

    public SecurityInfo(ScanResult scanResult) {
        // A null scan result fails at once with a null-parameter exception.
        if (scanResult == null) {
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        }

        // The first match wins in the order WEP, PSK, EAP, so a string containing both PSK and EAP
        // is classed as PSK. For example, [WPA2-EAP-CCMP][ESS] gives EAP, and [ESS] alone gives
        // NONE.
        if(kotlin.text.StringsKt.contains(scanResult.capabilities, "WEP", false)){
            security = SecurityType.SECURITY_WEP;
        } else {
            if(kotlin.text.StringsKt.contains(scanResult.capabilities,  "PSK", false)){
                security = SecurityType.SECURITY_PSK;
            } else {
                if(kotlin.text.StringsKt.contains(scanResult.capabilities,  "EAP", false)){
                    security = SecurityType.SECURITY_EAP;
                } else {
                    security = SecurityType.SECURITY_NONE;
                }
            }
        }

        boolean hasWps;
        wpaVersion = WpaVersion.UNKNOWN;
        SecurityType securityType = security;
        if (securityType != SecurityType.SECURITY_EAP) {
            String wps = scanResult.capabilities;
            Intrinsics.checkNotNullExpressionValue(wps, "result.capabilities");
            hasWps = kotlin.text.StringsKt.contains(wps, "WPS", false);
        }

        if(security == SecurityType.SECURITY_PSK){
            WpaVersion version;
            // The two markers are tested independently, since WPA2-PSK does not contain WPA-PSK as
            // a substring. [WPA-PSK-TKIP][WPA2-PSK-CCMP] sets both flags and yields WPA_WPA2,
            // while [WPA2-PSK-CCMP] alone yields WPA2.
            boolean hasWpaPsk = kotlin.text.StringsKt.contains(scanResult.capabilities, "WPA-PSK", false);
            boolean hasWpa2Psk = kotlin.text.StringsKt.contains(scanResult.capabilities, "WPA2-PSK", false);

            if(hasWpa2Psk && hasWpaPsk){
                version = WpaVersion.WPA_WPA2;
            } else {
                if(hasWpa2Psk){
                    version = WpaVersion.WPA2;
                } else {
                    if(hasWpaPsk){
                        version = WpaVersion.WPA;
                    } else {
                        version = WpaVersion.UNKNOWN;
                    }
                }
            }
            wpaVersion = version;
        }

    }



}
