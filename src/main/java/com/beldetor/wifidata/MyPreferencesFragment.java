package com.beldetor.wifidata;

import com.takisoft.preferencex.PreferenceFragmentCompat;

/**
 * Preference screen whose only override defers to the base class.
 */
public final class MyPreferencesFragment extends PreferenceFragmentCompat {

  /**
   * Adds nothing; delegates straight to the base implementation.
   */
  @Override
  public void y() {
    super.y();
  }

}
