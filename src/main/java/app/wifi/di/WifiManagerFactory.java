/*
 * Looks up the platform WifiManager from the application context. The component caches it, so the
 * fetcher, the state-changed receiver and provideWifiManager all receive one instance.
 */
package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Preconditions;

public final class WifiManagerFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    Object service = androidx.core.content.ContextCompat.getSystemService(application, WifiManager.class);
    // A null from ContextCompat.getSystemService means the Wi-Fi service could not be obtained,
    // and it becomes an IllegalArgumentException here rather than a null passed on to dependents.
    if (service == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    WifiManager wifiManager = (WifiManager) service;
    Preconditions.checkNotNull(wifiManager, "Cannot return null from a non-@Nullable @Provides method");
    return wifiManager;
  }

  public WifiManagerFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
}
