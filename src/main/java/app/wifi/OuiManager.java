/*
 * Reads the vendor table from assets on an I/O thread as soon as the manager is built. The loaded
 * map reaches ouiMap through OuiMapSetter, and a load failure is only logged. findVendor reduces
 * the BSSID to hex digits and looks up the first six, reading the table itself if the load has not
 * finished.
 */
package app.wifi;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Looks up the vendor of an access point from the first three octets of its BSSID (the OUI), in
 * the asset "oui.txt": one entry a line, "PREFIX<TAB>Vendor name", PREFIX 6 uppercase hex digits.
 */
public final class OuiManager {

  /** The vendor table, keyed by prefix; null until OuiMapSetter stores it after loading. */
  public volatile HashMap<String, String> ouiMap;

  private final Context context;

  public OuiManager(Context context) {
    // The application context keeps the manager from holding on to an activity.
    this.context = context.getApplicationContext();
    Single.fromCallable(this::readTable)
        .subscribeOn(Schedulers.io())
        .subscribe(new OuiMapSetter(this), error -> Log.w("OuiManager", "Cannot load the vendor table", error));
  }

  /**
   * The vendor of the BSSID's first three octets, looked up off the main thread and delivered on
   * it; empty when the BSSID is too short or its prefix unknown.
   */
  public Maybe<String> findVendor(String bssid) {
    return Maybe.fromCallable(() -> {
          // Example: "aa:bb:cc:11:22:33" becomes AABBCC112233 and is looked up as AABBCC; a null
          // BSSID becomes empty and finds nothing.
          String hex = bssid == null ? "" : bssid.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
          // Until the first load completes, each call reads the whole asset again and keeps that
          // copy only for this call.
          HashMap<String, String> map = ouiMap != null ? ouiMap : readTable();
          // Returning null makes the Maybe complete empty instead of emitting a value.
          return hex.length() < 6 ? null : map.get(hex.substring(0, 6));
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private HashMap<String, String> readTable() throws IOException {
    HashMap<String, String> map = new HashMap<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("oui.txt"), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        int tab = line.indexOf('\t');
        // Only lines with the tab at index 6 are kept; a repeated prefix keeps its last vendor.
        if (tab == 6) {
          map.put(line.substring(0, tab), line.substring(tab + 1));
        }
      }
    }
    return map;
  }
}
