package app.wifi.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.tracking.core.firebase.FirebaseEventConverter;
import app.tracking.core.firebase.FirebaseTracker;
import d.c.b.b.f.a.fb1;

/**
 * Builds the FirebaseTracker over the provided FirebaseAnalytics.
 */
public final class TrackerFactory implements e.a.b {
  public final AnalyticsModule module;

  public final g.a.a<FirebaseAnalytics> firebaseAnalyticsProvider;

  @Override
  public Object get() {
      // A new FirebaseEventConverter is created for every tracker instead of being injected, so it
      // cannot be replaced through the graph.
      FirebaseTracker tracker = new FirebaseTracker(firebaseAnalyticsProvider.get(), new FirebaseEventConverter());
      fb1.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
      return tracker;
  }

  public TrackerFactory(AnalyticsModule module, g.a.a<FirebaseAnalytics> firebaseAnalyticsProvider) {
      this.module = module;
      this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }
}
