/*
 * Scanned-network record; ChannelGraphView reads its frequency to choose a chart row.
 */
package app.wifi.scan;

public class NetworkSample {

    public int frequency;

    public NetworkSample(String ssid, String bssid, int signal, int frequency){
        this.frequency = frequency;

    }
}
