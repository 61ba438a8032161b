package app.details.rate;

import app.session.SessionsProvider;

import h.p.c.g_2;

/**
 * Holds the session source and the rating preferences; both are required, and null is rejected.
 */
public final class RateDialogController {

    public final SessionsProvider sessionsProvider;
    public final RatePreferences rateDialogPreferences;

    public RateDialogController(SessionsProvider sessionsProvider, RatePreferences rateDialogPreferences) {
        if (sessionsProvider == null) {
            g_2.a("sessionsProvider");
            throw null;
        }
        if (rateDialogPreferences == null) {
            g_2.a("rateDialogPreferences");
            throw null;
        }
        this.sessionsProvider = sessionsProvider;
        this.rateDialogPreferences = rateDialogPreferences;
    }
}
