/*
 * Handles clicks on the two store-related settings entries. It matches the preference key, then
 * opens this app's store page or a listing of the publisher's apps, choosing the link form by
 * store. The listener is a field so that one instance can be set on both preferences. When no app
 * can open the link, a message is shown and the click still counts as handled.
 */
package app.crosspromo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import java.lang.ref.WeakReference;

import app.store.Store;

import com.beldetor.wifidataplus.R;

import common.util.AppUtils;

/**
 * The settings entries that lead to the store: rate this app, and the publisher's other apps.
 */
public final class CrossPromoUtils {
  public final WeakReference<Activity> activity;
  public final Context context;
  public final String packageName;
  public final String publisherName;
  public final Store store;
  public Preference rateAppPreference;
  public Preference otherAppsPreference;

  public final Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
    @Override
    public boolean onPreferenceClick(Preference preference) {
      try {
        // The constant is compared first, so a preference without a key falls through and nothing
        // opens.
        if ("pref_rate_app".equals(preference.getKey())) {
          AppUtils.openStorePage(context, packageName, store);
        } else if ("pref_show_other".equals(preference.getKey())) {
          // Each of the two named stores gets its own link scheme; any other store gets a web
          // search link.
          String uri = store == Store.SamsungApps ? "samsungapps://SellerDetail/" + publisherName
              : store == Store.GooglePlay ? "market://search?q=pub:" + publisherName
              : "https://play.google.com/store/search?q=pub:" + publisherName;
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
      } catch (ActivityNotFoundException e) {
        AppUtils.showMessage(context, R.string.market_app_not_found);
      }
      // True marks the click as handled in every case, including failure and unknown keys.
      return true;
    }
  };

  public CrossPromoUtils(Activity activity, String packageName, String publisherName, Store store) {
    this.activity = new WeakReference<>(activity);
    this.context = activity;
    this.packageName = packageName;
    this.publisherName = publisherName;
    this.store = store;
  }
}
