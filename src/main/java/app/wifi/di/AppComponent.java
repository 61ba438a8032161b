package app.wifi.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldetor.wifidata.communication.LocationProviderStateReceiver;
import com.beldetor.wifidata.communication.NetworkConnectivityStateReceiver;
import com.beldetor.wifidata.communication.ScanResultsReceiver;
import com.beldetor.wifidata.communication.WiFiConnectionStateReceiver;
import com.beldetor.wifidata.communication.WifiStateChangedReceiver;

import app.tracking.core.api.Tracker;
import app.tracking.core.api.dispatch.AppTracker;
import app.tracking.core.firebase.FirebaseTracker;
import app.session.SharedPreferencesSessionsProvider;
import d.e.f.wifi.WifiEnvironment;
import d.e.f.wifi.WifiRepositoryImpl;
import d.e.f.wifi.WifiRepositoryImplFactory;
import d.e.f.wifi.WifiViewModel;
import d.e.f.wifi.WifiViewModelFactory;
import d.c.b.b.f.a.fb1;

/**
 * Singleton dagger component that is used by application itself.
 */
public final class AppComponent implements ApplicationComponent
{

    public final Application application;
    public g.a.a<Application> applicationProvider;
    public g.a.a<ConnectivityManager> connectivityManagerProvider;
    public g.a.a<WifiManager> wifiManagerProvider;
    public g.a.a<WifiRepositoryImpl> wifiRepositoryProvider;
    public g.a.a<WifiStateChangedReceiver> wifiStateChangedReceiverProvider;
    public g.a.a<SharedPreferences> sharedPreferencesProvider;
    public g.a.a<WiFiConnectionStateReceiver> wifiConnectionStateReceiverProvider;
    public g.a.a<LocationProviderStateReceiver> locationProviderStateReceiverProvider;
    public g.a.a<NetworkConnectivityStateReceiver> networkConnectivityStateReceiverProvider;
    public g.a.a<WifiEnvironment> wifiFetcherProvider;
    public g.a.a<ScanResultsReceiver> scanResultsReceiverProvider;
    public g.a.a<WifiViewModel> wifiViewModelProvider;
    public g.a.a<FirebaseAnalytics> firebaseAnalyticsProvider;
    public g.a.a<FirebaseTracker> firebaseTrackerProvider;
    public g.a.a<AppTracker<String, Tracker<String, ?>>> trackerMapProvider;

    /**
     * Builds every provider in dependency order. Each factory keeps the provider reference it is
     * given, so a field must be assigned before any line that passes it on. Moving a line above
     * its dependency would hand that factory null.
     */
    public AppComponent(AppModule appModule, AnalyticsModule analyticsModule, Application application, AppComponentAccessor accessor)
    {
        this.application = application;
        fb1.b(application, "instance cannot be null");
        // Every other provider reads the application through this one, so it must be set first.
        applicationProvider = new e.a.c_2(application);
        connectivityManagerProvider = e.a.a.a(new ConnectivityManagerFactory(appModule, applicationProvider));
        wifiManagerProvider = e.a.a.a(new WifiManagerFactory(appModule, applicationProvider));
        // All receivers and the view model get the repository through this one provider field.
        wifiRepositoryProvider = e.a.a.a(WifiRepositoryImplFactory.InstanceHolder.INSTANCE);
        wifiStateChangedReceiverProvider = e.a.a.a(new WifiStateChangedReceiverFactory(appModule, applicationProvider, wifiManagerProvider, wifiRepositoryProvider));
        sharedPreferencesProvider = e.a.a.a(new SharedPreferencesFactory(applicationProvider));
        wifiConnectionStateReceiverProvider = e.a.a.a(new WiFiConnectionStateReceiverFactory(appModule, applicationProvider, connectivityManagerProvider, wifiRepositoryProvider));
        locationProviderStateReceiverProvider = e.a.a.a(new LocationProviderStateReceiverFactory(appModule, applicationProvider, wifiRepositoryProvider));
        networkConnectivityStateReceiverProvider = e.a.a.a(new NetworkConnectivityStateReceiverFactory(appModule, applicationProvider, connectivityManagerProvider, wifiRepositoryProvider));
        // Not cached: every request creates a new fetcher
        wifiFetcherProvider = new WifiFetcherFactory(appModule, applicationProvider, wifiManagerProvider);
        // This receiver calls the uncached fetcher provider once per receiver it builds, so each
        // receiver holds its own WifiEnvironment.
        scanResultsReceiverProvider = e.a.a.a(new ScanResultsReceiverFactory(appModule, applicationProvider, wifiRepositoryProvider, wifiFetcherProvider));
        wifiViewModelProvider = e.a.a.a(new WifiViewModelFactory(wifiRepositoryProvider));
        // The analytics chain runs from analytics instance to Firebase tracker to tracker map.
        // Each of these lines needs the provider set on the line before it.
        firebaseAnalyticsProvider = e.a.a.a(new FirebaseAnalyticsFactory(analyticsModule, applicationProvider));
        firebaseTrackerProvider = e.a.a.a(new TrackerFactory(analyticsModule, firebaseAnalyticsProvider));
        trackerMapProvider = e.a.a.a(new TrackerMapFactory(analyticsModule, firebaseTrackerProvider));
    }

    /**
     * Returns a new SharedPreferencesSessionsProvider on every call, built over whatever the
     * preferences provider yields.
     */
    public final SharedPreferencesSessionsProvider getPreferenceStore()
    {
        return new SharedPreferencesSessionsProvider(sharedPreferencesProvider.get());
    }

}
