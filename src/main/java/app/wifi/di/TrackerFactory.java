/*
 * Wraps the shared FirebaseAnalytics instance in a FirebaseTracker together with a new
 * FirebaseEventConverter. The result feeds TrackerMapFactory, which places it in the app tracker
 * map.
 */
package app.wifi.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.tracking.core.firebase.FirebaseEventConverter;
import app.tracking.core.firebase.FirebaseTracker;
import dagger.internal.Preconditions;

public final class TrackerFactory implements dagger.internal.Factory {
  public final AnalyticsModule module;

  public final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  @Override
  public Object get() {
      // A fresh converter is made on each call, but the component caches the tracker, so only one
      // converter is created per graph.
      FirebaseTracker tracker = new FirebaseTracker(firebaseAnalyticsProvider.get(), new FirebaseEventConverter());
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
      return tracker;
  }

  public TrackerFactory(AnalyticsModule module, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
      this.module = module;
      this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }
}
