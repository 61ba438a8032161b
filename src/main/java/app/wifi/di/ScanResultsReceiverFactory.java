/*
 * Builds a scan results receiver from the application context, the Wi-Fi repository and a
 * WifiEnvironment fetcher. Unlike the other dependencies, the fetcher provider is not cached by
 * the component, so each get() here receives a newly built fetcher.
 */
package app.wifi.di;

import android.app.Application;

import com.beldetor.wifidata.communication.ScanResultsReceiver;

import app.wifi.WifiEnvironment;
import app.wifi.WifiRepositoryImpl;
import dagger.internal.Preconditions;

public final class ScanResultsReceiverFactory implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;

  public final javax.inject.Provider<WifiEnvironment> wifiFetcherProvider;

  @Override
  public Object get() {
    // Because the component caches this receiver, this get() runs once, and the fetcher made here
    // is the only one the receiver holds.
    ScanResultsReceiver receiver = new ScanResultsReceiver(applicationProvider.get(),
        wifiRepositoryProvider.get(),
        wifiFetcherProvider.get());
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public ScanResultsReceiverFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider,
      javax.inject.Provider<WifiEnvironment> wifiFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    this.wifiFetcherProvider = wifiFetcherProvider;
  }
}
