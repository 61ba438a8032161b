/*
 * Click handler that opens the system location source settings screen from the fragment it was
 * built with, and shows a message through the fragment's context when the launch fails.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.beldetor.wifidata.fragments.LocationNeedFragment;

import common.util.AppUtils;

public final class LocationSettingsClickListener implements View.OnClickListener {
	public final LocationNeedFragment fragment;

	@Override
	public final void onClick(View view) {
		try {
			fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
		} catch (Exception e) {
			AppUtils.showMessage(fragment.getContext(), "Settings activity not found");
		}

	}

	public LocationSettingsClickListener(LocationNeedFragment locationNeedFragment) {
		fragment = locationNeedFragment;
	}
}
