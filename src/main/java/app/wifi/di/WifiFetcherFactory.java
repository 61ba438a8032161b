/*
 * Creates a WifiEnvironment from the application context and the shared WifiManager. The component
 * uses this factory uncached, so every get() call, including the one made by
 * ScanResultsReceiverFactory, yields a distinct fetcher object while the WifiManager inside stays
 * the same.
 */
package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import app.wifi.WifiEnvironment;
import dagger.internal.Preconditions;

public final class WifiFetcherFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<WifiManager> wifiManagerProvider;

  @Override
  public Object get() {
    WifiEnvironment fetcher = new WifiEnvironment(applicationProvider.get(), wifiManagerProvider.get());
    Preconditions.checkNotNull(fetcher, "Cannot return null from a non-@Nullable @Provides method");
    return fetcher;
  }

  public WifiFetcherFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<WifiManager> wifiManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }
}
