/*
 * Shows the settings screen by inflating the preference hierarchy from the preferences XML
 * resource when the preference library asks for it.
 */
package com.beldetor.wifidata;

import android.os.Bundle;

import com.beldetor.wifidataplus.R;
import com.takisoft.preferencex.PreferenceFragmentCompat;

/**
 * The settings screen's preferences, from res/xml/preferences.xml.
 */
public final class MyPreferencesFragment extends PreferenceFragmentCompat {

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
    // A non-null rootKey shows only the preference screen with that key rather than the whole
    // tree.
    setPreferencesFromResource(R.xml.preferences, rootKey);
  }

}
