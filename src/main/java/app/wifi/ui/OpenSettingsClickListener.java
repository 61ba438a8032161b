/*
 * On click, records a tracking event and then opens the system settings page that shows this app's
 * details.
 */
package app.wifi.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.events.privilege.PrivilegeStartSettingsClickEvent;

import com.beldetor.wifidata.activities.StartPrivilegeNeedActivity;

public final class OpenSettingsClickListener
  implements View.OnClickListener
{
  public final StartPrivilegeNeedActivity activity;

  public OpenSettingsClickListener(StartPrivilegeNeedActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.getAppTracker().track(new PrivilegeStartSettingsClickEvent());
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The URI takes the form package:<this package name>, which tells settings which app's details
    // page to show.
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }
}
