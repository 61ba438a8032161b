/*
 * Reads two list display flags from the given SharedPreferences: showNetList defaults to true when
 * unset and showOnlySelected defaults to false.
 */
package app.ui;

import android.content.SharedPreferences;

public final class NetListPreferences {
	public final SharedPreferences preferences;

	public final boolean getShowNetList() {
		return preferences.getBoolean("showNetList", true);
	}

	public final boolean getShowOnlySelected() {
		return preferences.getBoolean("showOnlySelected", false);
	}

	public NetListPreferences(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
	}
}
