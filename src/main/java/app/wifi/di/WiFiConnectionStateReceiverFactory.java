package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import com.beldetor.wifidata.communication.WiFiConnectionStateReceiver;

import d.e.f.wifi.WifiRepositoryImpl;
import d.c.b.b.f.a.fb1;

/**
 * Builds a WiFiConnectionStateReceiver from the application, the ConnectivityManager and the Wi-Fi
 * repository. These are the same inputs as NetworkConnectivityStateReceiverFactory.
 */
public final class WiFiConnectionStateReceiverFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  public final g.a.a<ConnectivityManager> connectivityManagerProvider;

  public final g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;

  public WiFiConnectionStateReceiverFactory(AppModule module,
      g.a.a<Application> applicationProvider,
      g.a.a<ConnectivityManager> connectivityManagerProvider,
      g.a.a<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }

  @Override
  public Object get() {
    // Providers are read at call time, not in the constructor, so each call constructs a new
    // receiver.
    WiFiConnectionStateReceiver receiver = new WiFiConnectionStateReceiver(applicationProvider.get(),
        connectivityManagerProvider.get(),
        wifiRepositoryProvider.get());
    fb1.b(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }
}
