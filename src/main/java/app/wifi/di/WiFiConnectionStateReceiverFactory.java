/*
 * Builds a Wi-Fi connection state receiver from the application context, the cached
 * ConnectivityManager and the shared Wi-Fi repository. The constructor only stores providers;
 * get() resolves them and creates a new receiver on each call, and the component's DoubleCheck
 * wrapper keeps only the first one.
 */
package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import com.beldetor.wifidata.communication.WiFiConnectionStateReceiver;

import app.wifi.WifiRepositoryImpl;
import dagger.internal.Preconditions;

public final class WiFiConnectionStateReceiverFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  public final javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;

  public WiFiConnectionStateReceiverFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }

  @Override
  public Object get() {
    // Resolving the connectivity manager here triggers its one-time system service lookup if no
    // other receiver has done so, and that lookup can throw IllegalArgumentException.
    WiFiConnectionStateReceiver receiver = new WiFiConnectionStateReceiver(applicationProvider.get(),
        connectivityManagerProvider.get(),
        wifiRepositoryProvider.get());
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }
}
