package app.wifi;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Looks up the vendor of an access point from the first three octets of its BSSID (the OUI).
 *
 * The vendor table is the asset "oui.txt": one entry per line, "PREFIX<TAB>Vendor name", where
 * PREFIX is 6 uppercase hex digits. The constructor starts loading it on the io scheduler;
 * HistorySetter stores the loaded table in ouiMap. A lookup made before that loads the table
 * itself.
 */
public final class OuiManager {
  private static final String TAG = "OuiManager";
  private static final String ASSET_NAME = "oui.txt";

  /** The vendor table, keyed by 6 uppercase hex digits; null until loaded. */
  public volatile HashMap<String, String> ouiMap;

  private final Context context;
  private final Object lock = new Object();
  /** The table read from the asset, guarded by lock; read at most once. */
  private HashMap<String, String> table;

  public OuiManager(Context context) {
    Context application = context.getApplicationContext();
    this.context = application != null ? application : context;
    Single.fromCallable(this::loadTable)
        .subscribeOn(Schedulers.io())
        .subscribe(new HistorySetter<>(this), error -> Log.w(TAG, "Cannot load the vendor table", error));
  }

  /**
   * Emits the vendor name for the BSSID's first three octets, or completes empty when the BSSID
   * is null or too short, or the prefix is unknown. The lookup runs on the io scheduler (loading
   * the table first when needed) and is delivered on the main thread.
   */
  public Maybe<String> findVendor(String bssid) {
    return Maybe.fromCallable(() -> {
          String prefix = prefixOf(bssid);
          if (prefix == null) {
            return null;
          }
          return ensureLoaded().get(prefix);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /** Returns ouiMap, loading the table and storing it in ouiMap when it is still null. */
  private HashMap<String, String> ensureLoaded() {
    HashMap<String, String> map = ouiMap;
    if (map == null) {
      map = loadTable();
      ouiMap = map;
    }
    return map;
  }

  /** Reads the table from the asset the first time; later calls return the same map. */
  private HashMap<String, String> loadTable() {
    synchronized (lock) {
      if (table == null) {
        table = readTable();
      }
      return table;
    }
  }

  /** Parses the asset; an unreadable asset gives an empty table, so every lookup is empty. */
  private HashMap<String, String> readTable() {
    HashMap<String, String> map = new HashMap<>();
    try (InputStream in = context.getAssets().open(ASSET_NAME);
         BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        int tab = line.indexOf('\t');
        if (tab < 0) {
          continue;
        }
        String prefix = line.substring(0, tab).trim().toUpperCase(Locale.ROOT);
        String vendor = line.substring(tab + 1).trim();
        if (prefix.length() == 6 && !vendor.isEmpty()) {
          map.put(prefix, vendor);
        }
      }
    } catch (IOException e) {
      Log.w(TAG, "Cannot read " + ASSET_NAME, e);
    }
    return map;
  }

  /**
   * Returns the first three octets as 6 uppercase hex digits ("00:1a:2b:.." gives "001A2B"), or
   * null when the BSSID is null, has fewer than 6 hex digits, or does not start with hex digits.
   */
  static String prefixOf(String bssid) {
    if (bssid == null) {
      return null;
    }
    StringBuilder prefix = new StringBuilder(6);
    for (int i = 0; i < bssid.length() && prefix.length() < 6; i++) {
      char c = bssid.charAt(i);
      if (c == ':' || c == '-' || c == '.' || Character.isWhitespace(c)) {
        continue;
      }
      boolean hex = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
      if (!hex) {
        return null;
      }
      prefix.append(Character.toUpperCase(c));
    }
    return prefix.length() == 6 ? prefix.toString() : null;
  }
}
