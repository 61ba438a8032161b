package app.wifi.di;

/**
 * Optional access to a parent component; the app builds AppComponent without one (null).
 */
public interface AppComponentAccessor {
}
