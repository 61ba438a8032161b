/*
 * Gives each listed Android NetworkInfo.DetailedState its own positive number from 1 to 13, so a
 * switch can branch on a stable int read from the array by the state's ordinal.
 */
package app.ui;

import android.net.NetworkInfo;

/**
 * Ordinal lookup table for switching over {@link NetworkInfo.DetailedState}.
 */
public final class DetailedStateMapping {
	/**
	 * The array is sized to the enum's constant count, so every ordinal is a valid index. A
	 * constant that gets no assignment below keeps the int default 0, which differs from every
	 * assigned number.
	 */
	public static final int[] $SwitchMap$android$net$NetworkInfo$DetailedState = new int[NetworkInfo.DetailedState.values().length];

	static {
		// The numbers follow the order of these assignments, not the enum's own ordinals, so
		// reordering the enum does not change any state's number. For example, CONNECTED maps to 2
		// whatever its ordinal is.
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.CONNECTING.ordinal()] = 1;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.CONNECTED.ordinal()] = 2;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.DISCONNECTING.ordinal()] = 3;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.DISCONNECTED.ordinal()] = 4;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.FAILED.ordinal()] = 5;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.IDLE.ordinal()] = 6;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.SCANNING.ordinal()] = 7;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.AUTHENTICATING.ordinal()] = 8;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal()] = 9;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.SUSPENDED.ordinal()] = 10;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.BLOCKED.ordinal()] = 11;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal()] = 12;
		$SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal()] = 13;
	}
}
