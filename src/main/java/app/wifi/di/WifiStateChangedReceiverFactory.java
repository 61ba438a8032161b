/*
 * Builds a Wi-Fi state-changed receiver from the application context, the cached WifiManager and
 * the shared Wi-Fi repository. Each get() creates a new receiver from freshly resolved providers;
 * the component's caching wrapper keeps the first one, so the system service and repository are
 * shared with the other receivers.
 */
package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import com.beldetor.wifidata.communication.WifiStateChangedReceiver;

import app.wifi.WifiRepositoryImpl;
import dagger.internal.Preconditions;

public final class WifiStateChangedReceiverFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<WifiManager> wifiManagerProvider;

  public final javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;

  @Override
  public Object get() {
    // Resolving wifiManagerProvider can throw IllegalArgumentException when the Wi-Fi system
    // service is unavailable, so this receiver is never built without a manager.
    WifiStateChangedReceiver receiver = new WifiStateChangedReceiver(applicationProvider.get(),
        wifiManagerProvider.get(),
        wifiRepositoryProvider.get());
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public WifiStateChangedReceiverFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<WifiManager> wifiManagerProvider,
      javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }
}
