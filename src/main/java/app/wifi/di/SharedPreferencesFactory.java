/*
 * Returns the default SharedPreferences of the application context through
 * androidx.preference.PreferenceManager; the component caches it, and getSessionsProvider wraps
 * it.
 */
package app.wifi.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    @Override
    public Object get() {
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationProvider.get());
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public SharedPreferencesFactory(javax.inject.Provider<Application>
        applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }
}
