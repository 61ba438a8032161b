/*
 * WPA generation of a PSK network; WPA_WPA2 means both generations are advertised.
 */
package app.wifi.scan;

public enum WpaVersion {

    UNKNOWN,
    WPA,
    WPA2,
    WPA_WPA2;
}
