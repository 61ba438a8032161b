/*
 * Supplies the FirebaseAnalytics instance for the application context, which TrackerFactory then
 * wraps; the component caches the result, so getInstance is reached only once per graph.
 */
package app.wifi.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory {
  public final AnalyticsModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationProvider.get());
    // Throws NullPointerException with the given message if getInstance returns null.
    Preconditions.checkNotNull(firebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAnalytics;
  }

  public FirebaseAnalyticsFactory(AnalyticsModule module,
                                  javax.inject.Provider<Application> applicationProvider) {
                                  this.module = module;
                                  this.applicationProvider = applicationProvider;
  }
}
