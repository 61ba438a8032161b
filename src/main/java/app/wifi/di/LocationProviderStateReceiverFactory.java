/*
 * Creates a location provider state receiver bound to the application context and the Wi-Fi
 * repository. Every get() builds a new receiver; the single shared instance comes from the
 * DoubleCheck wrapper the component puts around this factory.
 */
package app.wifi.di;

import android.app.Application;

import com.beldetor.wifidata.communication.LocationProviderStateReceiver;

import app.wifi.WifiRepositoryImpl;
import dagger.internal.Preconditions;

public final class LocationProviderStateReceiverFactory implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;
    @Override
    public Object get() {
        // Both providers are read here, when the receiver is created, so the repository is not
        // constructed on behalf of this receiver until the receiver is first requested.
        LocationProviderStateReceiver receiver = new LocationProviderStateReceiver(applicationProvider.get(),
                wifiRepositoryProvider.get());
        Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
    public LocationProviderStateReceiverFactory(AppModule module,
        javax.inject.Provider<Application> applicationProvider,
        javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.wifiRepositoryProvider = wifiRepositoryProvider;
    }
}
