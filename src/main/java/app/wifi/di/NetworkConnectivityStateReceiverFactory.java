package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import com.beldetor.wifidata.communication.NetworkConnectivityStateReceiver;

import d.e.f.wifi.WifiRepositoryImpl;
import d.c.b.b.f.a.fb1;

/**
 * Builds a NetworkConnectivityStateReceiver from the application, the ConnectivityManager and the
 * Wi-Fi repository.
 */
public final class NetworkConnectivityStateReceiverFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  public final g.a.a<ConnectivityManager> connectivityManagerProvider;

  public final g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;

  @Override
  public Object get() {
    // Argument order must match the receiver constructor: application, connectivity manager,
    // repository. Each call constructs a new receiver.
    NetworkConnectivityStateReceiver receiver = new NetworkConnectivityStateReceiver(applicationProvider.get(),
        connectivityManagerProvider.get(),
        wifiRepositoryProvider.get());
    fb1.b(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public NetworkConnectivityStateReceiverFactory(AppModule module,
      g.a.a<Application> applicationProvider,
      g.a.a<ConnectivityManager> connectivityManagerProvider,
      g.a.a<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }
}
