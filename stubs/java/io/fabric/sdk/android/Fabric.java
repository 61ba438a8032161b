/*
 * Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting SDK entry point. This is not the
 * vendor's code: it is a small local replacement written from this app's callers, with only the
 * members they use.
 * Behaviour: with() keeps the given kits in a Fabric object and returns it. Nothing is reported
 * or sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
  private final Kit[] kits;

  private Fabric(Kit[] kits) {
    this.kits = kits;
  }

  /** Keeps the kits; the context is not used. */
  public static Fabric with(Context context, Kit... kits) {
    // A new object on each call, while real Fabric keeps one singleton.
    return new Fabric(kits == null ? new Kit[0] : kits.clone());
  }
}
