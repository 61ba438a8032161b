/*
 * Tests the flows around the main screen: the permission screen on first start and its close
 * button, the prompt when Wi-Fi is off, the share and settings menu entries, and the rate dialog
 * with its session rule. Analytics events are checked through the log lines written under the
 * analytics tag. Session numbers are written straight into the app's shared preferences, and they
 * take effect for the next AppScreen that is built.
 */
package com.beldetor.wifidata;

import static com.beldetor.wifidata.AppScreen.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import app.details.rate.RateDialogController;
import app.details.rate.RatePreferences;
import app.session.SharedPreferencesSessionsProvider;
import app.wifi.di.AppComponent;

import com.beldetor.wifidata.activities.MainActivity;
import com.beldetor.wifidata.activities.PreferencesActivity;
import com.beldetor.wifidata.activities.StartPrivilegeNeedActivity;
import com.beldetor.wifidataplus.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  private static SharedPreferences preferences() {
    // This is the same SharedPreferences instance the app's component hands out, so values written
    // here are the ones the app reads.
    return ((AppComponent) ((WifiApp) RuntimeEnvironment.getApplication()).mainComponent).sharedPreferencesProvider.get();
  }

  private static void assertTracked(String event) {
    // Requires the event name followed by a space at the start of a message, so a longer event
    // name that begins with the same text does not match.
    assertTrue(event, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(event + " ")));
  }

  @Test
  public void withoutPermissionThePermissionScreenDecides() {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    // Without granted permissions, setting up the main screen starts the permission screen for a
    // result. The same intent is then used to build that screen and to deliver its result back.
    ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
    assertEquals(StartPrivilegeNeedActivity.class.getName(), request.intent.getComponent().getClassName());
    ActivityController<StartPrivilegeNeedActivity> screen = Robolectric.buildActivity(StartPrivilegeNeedActivity.class, request.intent).setup();
    StartPrivilegeNeedActivity privilege = screen.get();

    // First run: proceed asks for the permissions; after that it sends the user to the app's settings.
    Button proceed = privilege.findViewById(R.id.proceed);
    proceed.performClick();
    // The permission request carries code 25, and the denial below is fed back under the same
    // code.
    assertEquals(25, shadowOf(privilege).getLastRequestedPermission().requestCode);
    assertTracked("privilege_start_grant_click");
    // Both permissions come back denied, which is what switches the next proceed tap to the
    // app-details settings.
    privilege.onRequestPermissionsResult(25, privilege.locationPermissions, new int[] {-1, -1});
    proceed.performClick();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(privilege).getNextStartedActivity().getAction());
    assertTracked("privilege_start_settings_click");

    TextView learnMore = privilege.findViewById(R.id.learnMoreText);
    Layout layout = learnMore.getLayout();
    // Aims a touch two pixels inside the first line, at the start of the word "Android" in the
    // learn-more text. The down and up events that follow make a click there, which must log the
    // learn-more event.
    float x = layout.getPrimaryHorizontal(learnMore.getText().toString().indexOf("Android")) + learnMore.getTotalPaddingLeft() + 2;
    float y = layout.getLineTop(0) + learnMore.getTotalPaddingTop() + 2;
    long now = SystemClock.uptimeMillis();
    learnMore.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    learnMore.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    assertTracked("privilege_start_learn_more_click");

    // Granted in the settings: back on the permission screen it returns OK and the main screen goes on.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // Pausing and resuming makes the screen check the permissions again. Now that they are
    // granted, it finishes with RESULT_OK.
    screen.pause().resume();
    assertTrue(privilege.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(privilege).getResultCode());
    // Delivering OK back keeps the main screen open, whereas CANCELED in the next test finishes
    // it.
    shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
    assertFalse(main.get().isFinishing());
  }

  @Test
  public void closingThePermissionScreenClosesTheApp() {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
    StartPrivilegeNeedActivity privilege = Robolectric.buildActivity(StartPrivilegeNeedActivity.class, intent).setup().get();
    privilege.findViewById(R.id.close).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(privilege).getResultCode());
    assertTrue(privilege.isFinishing());
    assertTracked("privilege_start_decline_click");
    shadowOf(main.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
    assertTrue(main.get().isFinishing());
  }

  @Test
  public void wifiOffShowsThePromptWhoseButtonOpensTheInternetPanel() {
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    // Wi-Fi is turned off before the screen is built, so the prompt is visible from the start.
    wifi.setWifiEnabled(false);
    AppScreen screen = new AppScreen();
    View prompt = screen.activity.holder.noNetInfoContainer;
    assertEquals(View.VISIBLE, prompt.getVisibility());
    screen.activity.holder.wifiButton.performClick();
    // The Wi-Fi button opens the internet connectivity settings panel rather than turning Wi-Fi on
    // itself.
    assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(screen.activity).getNextStartedActivity().getAction());
    assertTracked("main_prompt_turn_on_wifi_click");

    // A disabled-state broadcast leaves the prompt in place. Only the enabled state that follows
    // hides it.
    screen.activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
    idle();
    assertEquals(View.VISIBLE, prompt.getVisibility());
    screen.activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
    idle();
    assertEquals(View.GONE, prompt.getVisibility());
    // No ad ever loads, so the banner takes no room.
    assertEquals(View.GONE, screen.activity.holder.adView.getVisibility());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void menuSharesAPictureOfTheScreenAndOpensSettings() throws Exception {
    AppScreen screen = new AppScreen();
    shadowOf(screen.activity).clickMenuItem(R.id.action_share);
    Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", uri.getScheme());
    // The image is served under the app's content provider authority, and the read grant flag lets
    // the receiving app open it.
    assertEquals("com.beldetor.wifidataplus.provider", uri.getAuthority());
    assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    try (InputStream in = screen.activity.getContentResolver().openInputStream(uri)) {
      byte[] signature = new byte[4];
      assertEquals(4, in.read(signature));
      // The first four bytes must match the PNG file signature.
      assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, signature);
    }
    assertTracked("menu_share_click");

    shadowOf(screen.activity).clickMenuItem(R.id.action_settings);
    assertEquals(PreferencesActivity.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
    assertTracked("menu_open_settings_click");
  }

  private static DialogFragment rateDialog(AppScreen screen) {
    return (DialogFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("rateDialog");
  }

  private static void rate(DialogFragment dialog, float stars) {
    AppCompatRatingBar bar = dialog.getDialog().findViewById(R.id.rate_bar);
    bar.setRating(stars);
    idle();
  }

  @Test
  public void onTheChosenSessionTheRateDialogShowsAndAHighRatingOpensTheStore() {
    // A fresh start counts as session 1, which is too early for the dialog.
    assertEquals(1, preferences().getInt("current_session_number", 0));
    assertNull(rateDialog(new AppScreen()));
    preferences().edit().putInt("current_session_number", 5).commit();
    AppScreen screen = new AppScreen();
    DialogFragment dialog = rateDialog(screen);
    assertNotNull(dialog);
    assertTracked("rate_dialog_view");
    rate(dialog, 5);
    // Five stars opens the store page for the app's own package.
    assertEquals(Uri.parse("market://details?id=com.beldetor.wifidataplus"), shadowOf(screen.activity).getNextStartedActivity().getData());
    assertTracked("rate_rating_click");
    // After the user has rated, even a much later session builds the screen without the dialog.
    preferences().edit().putInt("current_session_number", 50).commit();
    assertNull(rateDialog(new AppScreen()));
  }

  @Test
  public void aLowRatingThanksAndTheDialogNeverShowsAgain() {
    preferences().edit().putInt("current_session_number", 5).commit();
    AppScreen screen = new AppScreen();
    rate(rateDialog(screen), 2);
    assertEquals(screen.activity.getString(R.string.thank_you_for_your_opinion), ShadowToast.getTextOfLatestToast());
    // A low rating opens no activity; it only shows the thanks toast.
    assertNull(shadowOf(screen.activity).getNextStartedActivity());
    preferences().edit().putInt("current_session_number", 50).commit();
    assertNull(rateDialog(new AppScreen()));
  }

  @Test
  public void rateRuleCountsSessionsSinceTheDialogLastShowed() {
    SharedPreferences prefs = preferences();
    RateDialogController controller = new RateDialogController(new SharedPreferencesSessionsProvider(prefs), new RatePreferences(prefs));
    // Each row gives the current session, the session when the dialog last showed, and whether it
    // should show now. The rows are 4/0 no, 5/0 yes, 9/5 no and 10/5 yes, so the dialog returns
    // once five sessions have passed since the last showing, and not before.
    int[][] cases = {{4, 0, 0}, {5, 0, 1}, {9, 5, 0}, {10, 5, 1}};
    for (int[] c : cases) {
      prefs.edit().putInt("current_session_number", c[0]).putInt("rate_session_when_rate_shown", c[1]).commit();
      assertEquals(c[0] + "/" + c[1], c[2] == 1, controller.shouldShowRateDialog());
    }
    // Once marked as rated, the dialog is never offered, whatever the session numbers are.
    prefs.edit().putBoolean("rate_already_rated", true).commit();
    assertFalse(controller.shouldShowRateDialog());
  }
}
