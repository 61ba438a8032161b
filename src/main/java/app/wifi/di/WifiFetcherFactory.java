package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import d.e.f.wifi.WifiEnvironment;
import d.c.b.b.f.a.fb1;

/**
 * Builds a WifiEnvironment, the Wi-Fi fetcher, from the application and the WifiManager.
 */
public final class WifiFetcherFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  public final g.a.a<WifiManager> wifiManagerProvider;

  @Override
  public Object get() {
    // Each call creates a new WifiEnvironment, so any caching has to come from whoever wraps this
    // factory.
    WifiEnvironment fetcher = new WifiEnvironment(applicationProvider.get(), wifiManagerProvider.get());
    fb1.b(fetcher, "Cannot return null from a non-@Nullable @Provides method");
    return fetcher;
  }

  public WifiFetcherFactory(AppModule module,
      g.a.a<Application> applicationProvider,
      g.a.a<WifiManager> wifiManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }
}
