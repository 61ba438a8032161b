package app.wifi.di;

/**
 * Dagger module for infrastructure instances of the whole application
 * like Android API services or Wi-Fi fetchers
 */
public final class AppModule
{
}
