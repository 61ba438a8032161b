/*
 * Wraps a SharedPreferences instance in a final field. Passing null at construction throws a
 * NullPointerException that names sharedPreferences.
 */
package app.wifi.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesHolder
{
  public final SharedPreferences sharedPreferences;

  public PreferencesHolder(SharedPreferences sharedPreferences)
  {
    if (sharedPreferences != null)
    {
      this.sharedPreferences = sharedPreferences;
      return;
    }
    Intrinsics.checkNotNullParameter(null, "sharedPreferences");
    throw null;
  }
}
