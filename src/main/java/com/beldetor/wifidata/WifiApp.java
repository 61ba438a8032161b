package com.beldetor.wifidata;

import android.app.Application;

import app.store.Store;

import app.wifi.di.AnalyticsModule;
import app.wifi.di.AppComponent;
import app.wifi.di.AppModule;
import app.wifi.di.MainComponent;

import d.c.b.b.f.a.fb1;

import f.a.a.a.f_2;

import h.p.c.g_2;

public final class WifiApp extends Application {

  public static final Store distributionChannel = Store.GooglePlay;

  public MainComponent mainComponent;

  @Override
  public void onCreate() {
    super.onCreate();

    f_2.a(this, new d.b.a.a());

    fb1.a(this, Application.class);

    // Built once in onCreate, so the component exists for every later caller.
    this.mainComponent = new AppComponent(
      new AppModule(),
      new AnalyticsModule(),
      this,
      null
    );
  }

  public final MainComponent getMainComponent() {
    MainComponent component = this.mainComponent;
    // The field is public and can be null; reads go through this check, which throws instead of
    // returning null.
    if (component == null) {
      g_2.b("mainComponent");
      throw null;
    }

    return component;
  }
}
