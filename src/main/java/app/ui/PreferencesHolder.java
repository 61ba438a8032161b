/*
 * Keeps a SharedPreferences instance in a final field and adds no reading logic of its own.
 */
package app.ui;

import android.content.SharedPreferences;

public final class PreferencesHolder {
	public final SharedPreferences preferences;

	public PreferencesHolder(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
	}
}
