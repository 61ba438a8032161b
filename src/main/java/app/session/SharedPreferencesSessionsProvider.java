/*
 * Supplies the session number stored under current_session_number in the given SharedPreferences,
 * returning 0 when nothing is stored. It only reads the value and never changes it.
 */
package app.session;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesSessionsProvider implements SessionsProvider {

    public final SharedPreferences preferences;

    public SharedPreferencesSessionsProvider(SharedPreferences preferences) {
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(null, "preferences");
            throw null;
        }
        this.preferences = preferences;
    }

    public int getSessionNumber() {
        return this.preferences.getInt("current_session_number", 0);
    }

}
