/*
 * Builds the application's object graph in the constructor by wrapping each factory class from
 * this package in a provider and storing the providers in fields. Most providers are wrapped in
 * DoubleCheck, so the first get() creates the object and every later get() returns that same
 * object; the Wi-Fi fetcher provider is the one left unwrapped. Factories receive other providers
 * rather than finished objects, so nothing is created until a getter here or a dependent factory
 * first asks for it. The getters below read these shared providers, so callers see the same Wi-Fi
 * manager, repository and preferences on every call.
 */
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
import app.wifi.WifiEnvironment;
import app.wifi.WifiRepositoryImpl;
import app.wifi.WifiRepositoryImplFactory;
import app.wifi.WifiViewModel;
import app.wifi.WifiViewModelFactory;
import dagger.internal.Preconditions;

/**
 * Singleton dagger component that is used by application itself.
 */
public final class AppComponent implements ApplicationComponent
{

    /**
     * Kept so application() can return it directly, without going through applicationProvider.
     */
    public final Application application;
    public javax.inject.Provider<Application> applicationProvider;
    public javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;
    public javax.inject.Provider<WifiManager> wifiManagerProvider;
    public javax.inject.Provider<WifiRepositoryImpl> wifiRepositoryProvider;
    public javax.inject.Provider<WifiStateChangedReceiver> wifiStateChangedReceiverProvider;
    public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    public javax.inject.Provider<WiFiConnectionStateReceiver> wifiConnectionStateReceiverProvider;
    public javax.inject.Provider<LocationProviderStateReceiver> locationProviderStateReceiverProvider;
    public javax.inject.Provider<NetworkConnectivityStateReceiver> networkConnectivityStateReceiverProvider;
    public javax.inject.Provider<WifiEnvironment> wifiFetcherProvider;
    public javax.inject.Provider<ScanResultsReceiver> scanResultsReceiverProvider;
    public javax.inject.Provider<WifiViewModel> wifiViewModelProvider;
    public javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public javax.inject.Provider<FirebaseTracker> firebaseTrackerProvider;
    public javax.inject.Provider<AppTracker<String, Tracker<String, ?>>> trackerMapProvider;

    /**
     * The assignments are ordered so each provider exists before any factory that takes it is
     * built. Factories copy the provider references when they are constructed, so moving a line
     * above one of its dependencies would hand that factory a null provider.
     */
    public AppComponent(AppModule appModule, AnalyticsModule analyticsModule, Application application, AppComponentAccessor accessor)
    {
        this.application = application;
        // Throws NullPointerException with this message when application is null, before any
        // provider is created.
        Preconditions.checkNotNull(application, "instance cannot be null");
        applicationProvider = dagger.internal.InstanceFactory.create(application);
        connectivityManagerProvider = dagger.internal.DoubleCheck.provider(new ConnectivityManagerFactory(appModule, applicationProvider));
        wifiManagerProvider = dagger.internal.DoubleCheck.provider(new WifiManagerFactory(appModule, applicationProvider));
        // Because this wrapper caches, every receiver and the view model built below receive the
        // one repository instance, so they all share the same object.
        wifiRepositoryProvider = dagger.internal.DoubleCheck.provider(WifiRepositoryImplFactory.InstanceHolder.INSTANCE);
        wifiStateChangedReceiverProvider = dagger.internal.DoubleCheck.provider(new WifiStateChangedReceiverFactory(appModule, applicationProvider, wifiManagerProvider, wifiRepositoryProvider));
        sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SharedPreferencesFactory(applicationProvider));
        wifiConnectionStateReceiverProvider = dagger.internal.DoubleCheck.provider(new WiFiConnectionStateReceiverFactory(appModule, applicationProvider, connectivityManagerProvider, wifiRepositoryProvider));
        locationProviderStateReceiverProvider = dagger.internal.DoubleCheck.provider(new LocationProviderStateReceiverFactory(appModule, applicationProvider, wifiRepositoryProvider));
        networkConnectivityStateReceiverProvider = dagger.internal.DoubleCheck.provider(new NetworkConnectivityStateReceiverFactory(appModule, applicationProvider, connectivityManagerProvider, wifiRepositoryProvider));
        // Not cached: every request creates a new fetcher
        wifiFetcherProvider = new WifiFetcherFactory(appModule, applicationProvider, wifiManagerProvider);
        // This receiver is cached, so it requests a fetcher only once and keeps that one fetcher,
        // while any other caller of wifiFetcherProvider gets a fresh one.
        scanResultsReceiverProvider = dagger.internal.DoubleCheck.provider(new ScanResultsReceiverFactory(appModule, applicationProvider, wifiRepositoryProvider, wifiFetcherProvider));
        wifiViewModelProvider = dagger.internal.DoubleCheck.provider(new WifiViewModelFactory(wifiRepositoryProvider));
        firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(new FirebaseAnalyticsFactory(analyticsModule, applicationProvider));
        firebaseTrackerProvider = dagger.internal.DoubleCheck.provider(new TrackerFactory(analyticsModule, firebaseAnalyticsProvider));
        // trackerMapProvider needs firebaseTrackerProvider, which needs firebaseAnalyticsProvider,
        // so these three must be assigned in this order.
        trackerMapProvider = dagger.internal.DoubleCheck.provider(new TrackerMapFactory(analyticsModule, firebaseTrackerProvider));
    }

    public final SharedPreferencesSessionsProvider getSessionsProvider()
    {
        // Each call returns a new sessions provider object, but all of them wrap the same cached
        // SharedPreferences.
        return new SharedPreferencesSessionsProvider(sharedPreferencesProvider.get());
    }

    @Override
    public WifiManager provideWifiManager()
    {
        // Returns the cached manager; the system service is looked up only on the first request.
        return wifiManagerProvider.get();
    }

    @Override
    public WifiRepositoryImpl provideWifiRepository()
    {
        return wifiRepositoryProvider.get();
    }

    @Override
    public Application application()
    {
        return application;
    }

}
