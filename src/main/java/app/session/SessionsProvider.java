package app.session;

/**
 * Counts the app's sessions.
 */
public interface SessionsProvider {

    int getSessionNumber();

}
