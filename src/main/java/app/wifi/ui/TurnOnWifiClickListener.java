/*
 * On click, records a tracking event, tries to bring Wi-Fi on, and then hides the no-network card
 * held by the activity's view holder.
 */
package app.wifi.ui;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import app.tracking.core.api.dispatch.AppTracker;

import app.analytics.events.main.MainPromptTurnOnWifiClickEvent;

import com.beldetor.wifidata.activities.MainActivity;

import app.common.ui.view.util.ext.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class TurnOnWifiClickListener
  implements View.OnClickListener
{
  public final MainActivity activity;

  public TurnOnWifiClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // appTracker, wifiManager and holder are activity fields that may not be set yet. Reading one
    // while it is null throws UninitializedPropertyAccessException naming that field.
    AppTracker appTracker = this.activity.appTracker;
    if (appTracker == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("appTracker");
      throw null;
    }
    appTracker.track(new MainPromptTurnOnWifiClickEvent());
    MainActivity activity = this.activity;
    if (activity == null) {
      throw null;
    }
    // from API 29 the connectivity panel is opened instead of enabling Wi-Fi directly
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
    } else {
      WifiManager wifiManager = activity.wifiManager;
      if (wifiManager == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("wifiManager");
        throw null;
      }
      wifiManager.setWifiEnabled(true);
    }
    MainViewHolder holder = this.activity.holder;
    if (holder == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("holder");
      throw null;
    }
    // The card is hidden straight after the request, whether or not Wi-Fi actually turns on, and
    // on newer versions before the user has acted in the panel.
    ViewExtKt.hide(holder.noNetInfoContainer);
  }
}
