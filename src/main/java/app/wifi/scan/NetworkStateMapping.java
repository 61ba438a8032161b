/*
 * Lookup table from a NetworkInfo.DetailedState ordinal to a small case number: the five listed
 * states get 1 to 5 and every other state stays 0. Sizing the array from values() and indexing by
 * ordinal() keeps it valid whatever order the platform declares.
 */
package app.wifi.scan;

import android.net.NetworkInfo;

public final class NetworkStateMapping {
    public static final int[] $SwitchMap$android$net$NetworkInfo$DetailedState = new int[NetworkInfo.DetailedState.values().length];

    static {
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.CONNECTED.ordinal()] = 1;
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.CONNECTING.ordinal()] = 2;
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.DISCONNECTING.ordinal()] = 4;
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal()] = 5;
    }
}
