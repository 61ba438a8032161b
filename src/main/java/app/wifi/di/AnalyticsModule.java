package app.wifi.di;

/**
 * A dagger module for instances of user analytics trackers.
 */
public final class AnalyticsModule
{
}
