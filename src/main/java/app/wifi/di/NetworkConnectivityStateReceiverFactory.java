/*
 * Builds a network connectivity state receiver from the application context, the shared
 * ConnectivityManager and the Wi-Fi repository. The factory holds providers, not objects, so
 * nothing is created until get() runs, and each get() makes a new receiver; the component caches
 * the first one.
 */
package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import com.beldetor.wifidata.communication.NetworkConnectivityStateReceiver;

import app.wifi.WifiRepositoryImpl;
import dagger.internal.Preconditions;

public final class NetworkConnectivityStateReceiverFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  public final javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;

  @Override
  public Object get() {
    // Arguments follow the receiver's constructor order: context, connectivity manager,
    // repository. Resolving the connectivity manager provider here can throw
    // IllegalArgumentException if the system service is unavailable.
    NetworkConnectivityStateReceiver receiver = new NetworkConnectivityStateReceiver(applicationProvider.get(),
        connectivityManagerProvider.get(),
        wifiRepositoryProvider.get());
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public NetworkConnectivityStateReceiverFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }
}
