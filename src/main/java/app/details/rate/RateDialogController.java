package app.details.rate;

import app.session.SessionsProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the session source and the rating preferences; both are required, and null is rejected.
 */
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
}
