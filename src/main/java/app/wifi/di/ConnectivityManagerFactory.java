/*
 * Looks up the platform ConnectivityManager through the application context each time get() is
 * called; the component wraps this factory so the lookup runs only once.
 */
package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements dagger.internal.Factory
{
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;
    @Override
    public Object get() {
        Application application = applicationProvider.get();
        Object service = androidx.core.content.ContextCompat.getSystemService(application, ConnectivityManager.class);
        // ContextCompat.getSystemService returns null when the service cannot be obtained, so this
        // fails fast with IllegalArgumentException instead of handing a null manager to the
        // receivers that take it.
        if (service == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        Preconditions.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityManager;
    }
    public ConnectivityManagerFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
