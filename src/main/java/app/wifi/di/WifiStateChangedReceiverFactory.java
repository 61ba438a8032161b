package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import com.beldetor.wifidata.communication.WifiStateChangedReceiver;

import d.e.f.wifi.WifiRepositoryImpl;
import d.c.b.b.f.a.fb1;

/**
 * Builds a WifiStateChangedReceiver from the application, the WifiManager and the Wi-Fi
 * repository.
 */
public final class WifiStateChangedReceiverFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  public final g.a.a<WifiManager> wifiManagerProvider;

  public final g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;

  @Override
  public Object get() {
    // Unlike the connectivity receivers, this one takes the WifiManager rather than the
    // ConnectivityManager. Each call constructs a new receiver.
    WifiStateChangedReceiver receiver = new WifiStateChangedReceiver(applicationProvider.get(),
        wifiManagerProvider.get(),
        wifiRepositoryProvider.get());
    fb1.b(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public WifiStateChangedReceiverFactory(AppModule module,
      g.a.a<Application> applicationProvider,
      g.a.a<WifiManager> wifiManagerProvider,
      g.a.a<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }
}
