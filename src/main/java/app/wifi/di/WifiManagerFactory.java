package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import d.c.b.b.f.a.fb1;

/**
 * Provides the system WifiManager looked up from the application.
 */
public final class WifiManagerFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    Object service = c.i.e.a.a(application, WifiManager.class);
    // A missing service throws IllegalArgumentException rather than passing null on to the Wi-Fi
    // fetcher and the state receiver.
    if (service == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    WifiManager wifiManager = (WifiManager) service;
    fb1.b(wifiManager, "Cannot return null from a non-@Nullable @Provides method");
    return wifiManager;
  }

  public WifiManagerFactory(AppModule module, g.a.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
}
