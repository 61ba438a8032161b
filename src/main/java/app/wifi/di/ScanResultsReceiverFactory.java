package app.wifi.di;

import android.app.Application;

import com.beldetor.wifidata.communication.ScanResultsReceiver;

import d.e.f.wifi.WifiEnvironment;
import d.e.f.wifi.WifiRepositoryImpl;
import d.c.b.b.f.a.fb1;

/**
 * Builds a ScanResultsReceiver from the application, the Wi-Fi repository and a WifiEnvironment.
 */
public final class ScanResultsReceiverFactory implements e.a.b {
  public final AppModule module;

  public final g.a.a<Application> applicationProvider;

  public final g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;

  public final g.a.a<WifiEnvironment> wifiFetcherProvider;

  @Override
  public Object get() {
    // The fetcher is taken once here, so each receiver keeps the single WifiEnvironment it got at
    // construction. The repository comes before the fetcher.
    ScanResultsReceiver receiver = new ScanResultsReceiver(applicationProvider.get(),
        wifiRepositoryProvider.get(),
        wifiFetcherProvider.get());
    fb1.b(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }

  public ScanResultsReceiverFactory(AppModule module,
      g.a.a<Application> applicationProvider,
      g.a.a<WifiRepositoryImpl> wifiRepositoryProvider,
      g.a.a<WifiEnvironment> wifiFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    this.wifiFetcherProvider = wifiFetcherProvider;
  }
}
