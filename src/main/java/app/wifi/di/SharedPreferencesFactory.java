package app.wifi.di;

import android.app.Application;
import android.content.SharedPreferences;

import d.c.b.b.f.a.fb1;

/**
 * Provides SharedPreferences for the application. Unlike the other factories, it takes no module.
 */
public final class SharedPreferencesFactory implements e.a.b {
    public final g.a.a<Application> applicationProvider;
    @Override
    public Object get() {
        SharedPreferences preferences = c.q.e_2.a(applicationProvider.get());
        fb1.b(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public SharedPreferencesFactory(g.a.a<Application>
        applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }
}
