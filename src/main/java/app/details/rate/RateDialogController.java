/*
 * Decides whether to prompt for a rating by combining the current session number from a
 * SessionsProvider with the rating state kept in RatePreferences. Both dependencies are required
 * at construction, and each check reads the preferences afresh, so stored changes apply on the
 * next call.
 */
package app.details.rate;

import android.content.SharedPreferences;

import app.session.SessionsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogController {

    public final SessionsProvider sessionsProvider;
    public final RatePreferences rateDialogPreferences;

    public RateDialogController(SessionsProvider sessionsProvider, RatePreferences rateDialogPreferences) {
        if (sessionsProvider == null) {
            Intrinsics.checkNotNullParameter(null, "sessionsProvider");
            throw null;
        }
        if (rateDialogPreferences == null) {
            Intrinsics.checkNotNullParameter(null, "rateDialogPreferences");
            throw null;
        }
        this.sessionsProvider = sessionsProvider;
        this.rateDialogPreferences = rateDialogPreferences;
    }

    /**
     * The rate dialog shows once every SESSIONS_BETWEEN_PROMPTS sessions, counted from the session
     * it last showed in, until the user has rated or chosen never.
     */
    public boolean shouldShowRateDialog() {
        SharedPreferences preferences = rateDialogPreferences.preferences;
        if (preferences.getBoolean("rate_already_rated", false)) {
            return false;
        }
        // An unset value counts as session 0, so a user never prompted sees the dialog from
        // session 5 onward. If it was shown in session 7, the check is false in session 11 (4
        // apart) and true from session 12.
        int shownInSession = preferences.getInt("rate_session_when_rate_shown", 0);
        return sessionsProvider.getSessionNumber() - shownInSession >= SESSIONS_BETWEEN_PROMPTS;
    }

    public static final int SESSIONS_BETWEEN_PROMPTS = 5;
}
