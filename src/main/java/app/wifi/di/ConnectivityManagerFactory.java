package app.wifi.di;

import android.app.Application;
import android.net.ConnectivityManager;

import d.c.b.b.f.a.fb1;

/**
 * Provides the system ConnectivityManager looked up from the application.
 */
public final class ConnectivityManagerFactory implements e.a.b
{
    public final AppModule module;
    public final g.a.a<Application> applicationProvider;
    @Override
    public Object get() {
        Application application = applicationProvider.get();
        Object service = c.i.e.a.a(application, ConnectivityManager.class);
        // A missing system service fails here with IllegalArgumentException instead of handing
        // null to the receivers that depend on it.
        if (service == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        fb1.b(connectivityManager, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityManager;
    }
    public ConnectivityManagerFactory(AppModule module, g.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
