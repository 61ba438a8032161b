/*
 * Reads the showNetNames flag from the given SharedPreferences and treats an unset key as true.
 */
package app.ui;

import android.content.SharedPreferences;

public final class NetNamePreferences {
	public final SharedPreferences preferences;

	public final boolean getShowNetNames() {
		return preferences.getBoolean("showNetNames", true);
	}

	public NetNamePreferences(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
	}
}
