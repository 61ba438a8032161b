package app.session;

/**
 * Declares no methods; implementations add their own accessors.
 */
public interface SessionsProvider {

}
