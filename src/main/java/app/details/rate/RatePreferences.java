/*
 * Holds the SharedPreferences from which RateDialogController reads its rated flag and last-shown
 * session; null is rejected at construction.
 */
package app.details.rate;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RatePreferences {
    public final SharedPreferences preferences;

    public RatePreferences(SharedPreferences preferences) {
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(null, "preferences");
            throw null;
        }
        this.preferences = preferences;
    }
}
