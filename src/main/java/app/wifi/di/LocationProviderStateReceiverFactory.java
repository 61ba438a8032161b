package app.wifi.di;

import android.app.Application;

import com.beldetor.wifidata.communication.LocationProviderStateReceiver;

import d.e.f.wifi.WifiRepositoryImpl;
import d.c.b.b.f.a.fb1;

/**
 * Builds a LocationProviderStateReceiver from the application and the Wi-Fi repository.
 */
public final class LocationProviderStateReceiverFactory implements e.a.b {
    public final AppModule module;
    public final g.a.a<Application> applicationProvider;
    public final g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;
    @Override
    public Object get() {
        // Both providers are read at call time, not in the constructor, so each call constructs a
        // new receiver.
        LocationProviderStateReceiver receiver = new LocationProviderStateReceiver(applicationProvider.get(),
                wifiRepositoryProvider.get());
        fb1.b(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
    public LocationProviderStateReceiverFactory(AppModule module,
        g.a.a<Application> applicationProvider,
        g.a.a<WifiRepositoryImpl> wifiRepositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.wifiRepositoryProvider = wifiRepositoryProvider;
    }
}
