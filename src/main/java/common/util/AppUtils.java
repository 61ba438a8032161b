/*
 * Static helpers for the app. They turn Wi-Fi frequencies in MHz into channel numbers, check
 * runtime permissions, open a store page, show short toasts, read theme colours and the chosen
 * theme, and decide from the distribution channel whether store entries can be offered. The 5 GHz
 * frequency-to-channel map is the only shared state. It stays null until
 * initChannels5GhzByFrequency has run, so that call must come before any reader.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import app.store.Store;

import com.beldetor.wifidata.WifiApp;
import com.beldetor.wifidataplus.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's own static helpers: channel math, permissions, store pages, messages, colours and the
 * theme.
 */
public final class AppUtils {

	/**
	 * 5 GHz centre frequency in MHz to channel number, in the order of
	 * {@link #channels5GhzFrequencies()}; null until {@link #initChannels5GhzByFrequency()} fills it.
	 */
	public static LinkedHashMap<Integer, Integer> channels5GhzByFrequency;

	/**
	 * 5 GHz centre frequencies in MHz: channels 36 to 64 first (the graph's top row), then 100 to
	 * 165.
	 */
	public static List<Integer> channels5GhzFrequencies() {
		return Arrays.asList(5180, 5200, 5220, 5240, 5260, 5280, 5300, 5320,
				5500, 5520, 5540, 5560, 5580, 5600, 5620, 5640, 5660, 5680, 5700, 5720,
				5745, 5765, 5785, 5805, 5825);
	}

	public static void initChannels5GhzByFrequency() {
		LinkedHashMap<Integer, Integer> channels = new LinkedHashMap<>();
		for (int frequency : channels5GhzFrequencies()) {
			// The channel is (f − 5000) / 5. For example, 5180 gives 36, 5320 gives 64, 5500 gives
			// 100 and 5825 gives 165.
			channels.put(frequency, (frequency - 5000) / 5);
		}
		// The field is assigned only after the loop, so this method never leaves a partly filled
		// map in it.
		channels5GhzByFrequency = channels;
	}

	/**
	 * Start, centre and end frequency of the 20 MHz wide 2.4 GHz channel (1 to 14).
	 */
	public static int[] channel24GhzFrequencies(int channel) {
		// Channel 14 lies off the 5 MHz grid at 2484, while the others sit at 2407 + 5n. Channel 1
		// gives {2402, 2412, 2422}, and channel 14 gives {2474, 2484, 2494}.
		int centre = channel == 14 ? 2484 : 2407 + 5 * channel;
		return new int[] {centre - 10, centre, centre + 10};
	}

	/**
	 * The 2.4 GHz channel (1 to 14) of a frequency.
	 */
	public static int channel24Ghz(int frequency) {
		// This inverts the grid with integer division: 2412 gives 1 and 2437 gives 6. A frequency
		// between grid points rounds down, so 2414 also gives 1.
		return frequency == 2484 ? 14 : (frequency - 2407) / 5;
	}

	/**
	 * The channel of a 2.4 or 5 GHz frequency, -1 for any other.
	 */
	public static int frequencyToChannel(int frequency) {
		// 2412 to 2484 covers channels 1 to 14. The 5 GHz branch applies the map's formula to any
		// frequency from 5000 to 5900, even one not in the list, so 5170 gives 34.
		if (frequency >= 2412 && frequency <= 2484) {
			return channel24Ghz(frequency);
		}
		if (frequency >= 5000 && frequency <= 5900) {
			return (frequency - 5000) / 5;
		}
		return -1;
	}

	/**
	 * Whether every given permission is granted.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		for (String permission : permissions) {
			// Stops at the first permission that is not granted. With no permissions passed, the
			// loop does nothing and the result is true.
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens the store's page of the package; throws ActivityNotFoundException when nothing handles
	 * it.
	 */
	public static void openStorePage(Context context, String packageName, Store store) {
		String uri;
		// Any Store value other than SamsungApps and GooglePlay falls back to the https web page.
		if (store == Store.SamsungApps) {
			uri = "samsungapps://ProductDetail/" + packageName;
		} else if (store == Store.GooglePlay) {
			uri = "market://details?id=" + packageName;
		} else {
			uri = "https://play.google.com/store/apps/details?id=" + packageName;
		}
		// The new-task flag lets a context that is not an activity start the viewer.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void showMessage(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, int stringRes) {
		Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The colour that the context's theme gives the attribute.
	 */
	public static int getColorFromAttr(Context context, int attr) {
		TypedValue value = new TypedValue();
		// Passing true follows references, so an attribute that points at a colour resource yields
		// the final colour value.
		context.getTheme().resolveAttribute(attr, value, true);
		return value.data;
	}

	/**
	 * The theme chosen by the "theme_name" list preference.
	 */
	public static int getChosenTheme(Context context) {
		// Any stored value other than "dark", including a missing key, gives the light theme.
		String name = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_name", "light");
		return "dark".equals(name) ? R.style.AppTheme_Dark : R.style.AppTheme_Light;
	}

	/**
	 * Whether the rate-this-app entry can be offered: the app comes from a store with pages.
	 */
	public static boolean canRateApp(WeakReference<Activity> activity) {
		return WifiApp.distributionChannel != Store.Other;
	}

	/**
	 * Whether the other-apps entry can be offered: the store has a publisher page.
	 */
	public static boolean canShowOtherApps(WeakReference<Activity> activity) {
		return WifiApp.distributionChannel != Store.Other;
	}
}
