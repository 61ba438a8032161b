/*
 * Opens the settings activity for each test and checks its entries, theme switching and store
 * links, reading the preference list as drawn and picking themes through the dialog the theme
 * entry opens.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.wifidata.activities.PreferencesActivity;
import com.beldetor.wifidataplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

  /**
   * JUnit makes a new test object per method, so each test gets its own activity, already created,
   * started and resumed.
   */
  private final ActivityController<PreferencesActivity> controller =
      Robolectric.buildActivity(PreferencesActivity.class).setup();

  private Preference find(String key) {
    // Gives null for a key the fragment does not hold, which the first test relies on.
    return controller.get().preferencesFragment.findPreference(key);
  }

  /** Title and summary of each row the list shows. */
  private List<String> rows() {
    // Runs pending work first so rows are rebound; only laid-out children are read, and an empty
    // summary still yields the separator, as in Support.
    idle();
    RecyclerView list = controller.get().preferencesFragment.getListView();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(android.R.id.title);
      TextView summary = list.getChildAt(i).findViewById(android.R.id.summary);
      rows.add(title.getText() + " | " + summary.getText());
    }
    return rows;
  }

  /** Taps the theme entry and the item at position in its dialog. */
  private void pickTheme(int position) {
    find("theme_name").performClick();
    idle();
    // Looked up by the tag the preference library gives its preference dialogs.
    DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
        .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    ListView items = ((AlertDialog) dialog.getDialog()).getListView();
    items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    idle();
  }

  @Test
  public void opensWithToolbarAndEntries() {
    PreferencesActivity activity = controller.get();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The toolbar carries the activity title and a navigation icon.
    assertEquals(activity.getTitle(), toolbar.getTitle());
    assertNotNull(toolbar.getNavigationIcon());
    // PAID licence: no pro category; SDK 35: no Wi-Fi group
    assertNull(find("pref_pro_category"));
    assertNull(find("group_wifi"));
    assertEquals(Arrays.asList("Theme | Light", "External IP lookup service | " + activity.getString(R.string.external_ip_service_default),
        "Support | ", "Rate this app | Open the store and rate this app"), rows().subList(0, 4));
    assertNotNull(find("pref_rate_app").getIcon());
    assertNotNull(find("pref_show_other").getIcon());
  }

  @Test
  public void pickingAnotherThemeShowsItAndComesBackInIt() {
    PreferencesActivity first = controller.get();
    assertEquals(R.style.AppTheme_Light, first.getThemeResId());
    pickTheme(1);

    // Picking another theme recreates the activity; the controller then hands back the new
    // instance, which starts in the dark theme.
    PreferencesActivity second = controller.get();
    assertNotSame(first, second);
    assertEquals(R.style.AppTheme_Dark, second.currentTheme);
    assertEquals(R.style.AppTheme_Dark, second.getThemeResId());
    assertEquals("Theme | Dark", rows().get(0));
    assertEquals(4, rows().size());

    // the same theme again, and a change note that resolves to the theme shown: no recreate
    pickTheme(1);
    // The change note is sent by hand for the theme already shown, which leaves the same instance
    // in place.
    second.onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(second), "theme_name");
    idle();
    assertSame(second, controller.get());
  }

  @Test
  public void rateAndOtherAppsOpenTheStorePages() {
    PreferencesActivity activity = controller.get();
    find("pref_rate_app").performClick();
    Intent rate = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    // Both links are VIEW intents on market: URIs, one built from the package name, the other a
    // publisher search.
    assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

    find("pref_show_other").performClick();
    Intent other = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, other.getAction());
    assertEquals("market://search?q=pub:Example+Studio", other.getDataString());
  }
}
