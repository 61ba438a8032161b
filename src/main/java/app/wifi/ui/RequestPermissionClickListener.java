/*
 * On click, records a tracking event. If every location permission is granted, it finishes the
 * activity with RESULT_OK; otherwise it may ask for the permissions again.
 */
package app.wifi.ui;

import android.app.Activity;
import android.view.View;

import app.analytics.events.privilege.PrivilegeStartGrantClickEvent;

import com.beldetor.wifidata.activities.StartPrivilegeNeedActivity;

import common.util.AppUtils;

import java.util.Arrays;

public final class RequestPermissionClickListener
  implements View.OnClickListener
{
  public final StartPrivilegeNeedActivity activity;

  public RequestPermissionClickListener(StartPrivilegeNeedActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.getAppTracker().track(new PrivilegeStartGrantClickEvent());
    StartPrivilegeNeedActivity activity = this.activity;
    String[] permissions = activity.locationPermissions;
    boolean granted = AppUtils.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length));
    if (granted)
    {
      activity.setFirstRun(true);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
      return;
    }
    // firstRun must be read before it is cleared. Only the first click without the permissions, or
    // a click while isLocationPermissionBlocked is true, sends the request; later clicks with
    // neither condition do nothing.
    boolean firstRun = activity.isFirstRun();
    activity.setFirstRun(false);
    if (activity.isLocationPermissionBlocked() || firstRun) {
      androidx.core.app.ActivityCompat.requestPermissions(activity, activity.locationPermissions, StartPrivilegeNeedActivity.REQUEST_CODE);
    }
  }
}
