/*
 * Application entry point that starts crash reporting, builds the app's dependency graph and then
 * counts one more session in shared preferences. The graph must be built before the session step,
 * because the sessions provider is taken from it.
 */
package com.beldetor.wifidata;

import android.app.Application;

import app.session.SharedPreferencesSessionsProvider;
import app.store.Store;

import app.wifi.di.AnalyticsModule;
import app.wifi.di.AppComponent;
import app.wifi.di.AppModule;
import app.wifi.di.MainComponent;

import dagger.internal.Preconditions;

import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.Intrinsics;

public final class WifiApp extends Application {

  public static final Store distributionChannel = Store.GooglePlay;

  public MainComponent mainComponent;

  @Override
  public void onCreate() {
    super.onCreate();

    Fabric.with(this, new com.crashlytics.android.Crashlytics());

    Preconditions.checkBuilderRequirement(this, Application.class);

    this.mainComponent = new AppComponent(
      new AppModule(),
      new AnalyticsModule(),
      this,
      null
    );
    // Each start of the app is a new session.
    SharedPreferencesSessionsProvider sessions = ((AppComponent) mainComponent).getSessionsProvider();
    // Example: a stored session number of 4 becomes 5. apply() updates the in-memory preferences
    // at once and writes to disk in the background.
    sessions.preferences.edit().putInt("current_session_number", sessions.getSessionNumber() + 1).apply();
  }

  /**
   * Throws if called before onCreate has assigned mainComponent; the throw null after that call is
   * never reached.
   */
  public final MainComponent getMainComponent() {
    MainComponent component = this.mainComponent;
    if (component == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mainComponent");
      throw null;
    }

    return component;
  }
}
