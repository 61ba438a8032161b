/*
 * Broad security class of a network, each with a fixed numeric code.
 */
package app.wifi.scan;

public enum SecurityType {

    SECURITY_NONE(0),
    SECURITY_WEP(1),
    SECURITY_PSK(2),
    SECURITY_EAP(3);

    public final int code;

    SecurityType(int code) {
        this.code = code;
    }
}
