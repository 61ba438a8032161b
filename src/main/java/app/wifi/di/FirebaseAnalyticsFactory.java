package app.wifi.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.c.b.b.f.a.fb1;

/**
 * Provides the FirebaseAnalytics instance for the application.
 */
public final class FirebaseAnalyticsFactory implements e.a.b {
  public final AnalyticsModule module;

  public final g.a.a<Application> applicationProvider;

  @Override
  public Object get() {
    // The application context is passed, so the analytics instance is not tied to any single
    // activity.
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationProvider.get());
    fb1.b(firebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAnalytics;
  }

  public FirebaseAnalyticsFactory(AnalyticsModule module,
                                  g.a.a<Application> applicationProvider) {
                                  this.module = module;
                                  this.applicationProvider = applicationProvider;
  }
}
