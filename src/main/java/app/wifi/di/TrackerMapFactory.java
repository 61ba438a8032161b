/*
 * Assembles the AppTracker dispatcher around a map that holds the Firebase tracker; the component
 * caches the result, so the map and dispatcher are built once.
 */
package app.wifi.di;

import app.tracking.core.api.dispatch.AppTracker;
import app.tracking.core.firebase.FirebaseTracker;
import app.tracking.core.firebase.FirebaseTrackerKey;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TrackerMapFactory implements dagger.internal.Factory {
  public final AnalyticsModule module;

  public final javax.inject.Provider<FirebaseTracker> firebaseTrackerProvider;

  @Override
  public Object get() {
    FirebaseTracker firebaseTracker = firebaseTrackerProvider.get();
    // The map is keyed by the FirebaseTrackerKey Class object itself, not by an instance, and
    // holds exactly one entry. LinkedHashMap keeps insertion order if more trackers are added.
    HashMap trackers = new LinkedHashMap<>();
    trackers.put(FirebaseTrackerKey.class, firebaseTracker);
    AppTracker appTracker = new AppTracker<>(trackers, null);
    Preconditions.checkNotNull(appTracker, "Cannot return null from a non-@Nullable @Provides method");
    return appTracker;
  }

  public TrackerMapFactory(AnalyticsModule module, javax.inject.Provider<FirebaseTracker> firebaseTrackerProvider) {
      this.module = module;
      this.firebaseTrackerProvider = firebaseTrackerProvider;
  }
}
