package app.wifi.ui;

import android.content.SharedPreferences;

import h.p.c.g_2;

public final class PreferencesHolder
{
  public final SharedPreferences sharedPreferences;

  /**
   * A null SharedPreferences ends in an exception. The instance is kept exactly as given.
   */
  public PreferencesHolder(SharedPreferences sharedPreferences)
  {
    if (sharedPreferences != null)
    {
      this.sharedPreferences = sharedPreferences;
      return;
    }
    g_2.a("sharedPreferences");
    throw null;
  }
}
