package com.beldetor.wifidata.activities;

import c.o.b;
import c.o.c_2;
import c.o.m;

import d.c.b.b.a.g_2;

/**
 * Forwards three owner callbacks to the ad view: a calls its c, b calls its a, and d calls its b.
 */
public final class AdLifecycleObserver implements c_2 {

  public final g_2 adView;

  public AdLifecycleObserver(final g_2 adView) {
    if (adView == null) {
      h.p.c.g_2.a("adView");
      throw null;
    }

    this.adView = adView;
  }

  @Override
  public void a(m owner) {
    if (owner == null) {
      h.p.c.g_2.a("owner");
      throw null;
    }
    b.d(this, owner);
    adView.c();
  }

  @Override
  public void b(m owner) {
    if (owner == null) {
      h.p.c.g_2.a("owner");
      throw null;
    }
    b.b(this, owner);
    adView.a();
  }

  /**
   * c, e and f only run the shared defaults and leave the ad view untouched.
   */
  @Override
  public void c(m owner) {
    b.a(this, owner);
  }

  @Override
  public void d(m owner) {
    if (owner == null) {
      h.p.c.g_2.a("owner");
      throw null;
    }
    b.c(this, owner);
    adView.b();
  }

  @Override
  public void e(m owner) {
    b.e(this, owner);
  }

  @Override
  public void f(m owner) {
    b.f(this, owner);
  }
}
