package app.details.rate;

import android.content.SharedPreferences;

import h.p.c.g_2;

/**
 * Holds the SharedPreferences used for rating; null is rejected.
 */
public final class RatePreferences {
    public final SharedPreferences preferences;

    public RatePreferences(SharedPreferences preferences) {
        if (preferences == null) {
            g_2.a("preferences");
            throw null;
        }
        this.preferences = preferences;
    }
}
