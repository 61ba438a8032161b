/*
 * Fills fourteen TextView fields in one constructor pass from ids under the given group: twelve
 * come from info_ ids and two from mobile ids.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetor.wifidataplus.R;

/**
 * Holds references to the wifi and mobile connection info [TextView]'s.
 */
public final class WifiInfoViews {
	/**
	 * These fields are non-final, unlike those of the other view holders, so they could be
	 * reassigned after construction, although nothing here does so.
	 */
	public TextView status;
	public TextView ssid;
	public TextView bssid;
	public TextView vendor;
	public TextView mac;
	public TextView speed;
	public TextView lease;
	public TextView ipAddress;
	public TextView gateway;
	public TextView netmask;
	public TextView dns1;
	public TextView dns2;

	public TextView mobileStatus;
	public TextView mobileType;


	public WifiInfoViews(ViewGroup viewGroup) {
		// Each lookup is cast straight to TextView. An id missing from this group gives null, and
		// an id on a view that is not a TextView throws ClassCastException.
		View view = viewGroup.findViewById(R.id.info_status);
		status = (TextView) view;
		view = viewGroup.findViewById(R.id.info_ssid);
		ssid = (TextView) view;
		view = viewGroup.findViewById(R.id.info_bssid);
		bssid = (TextView) view;
		view = viewGroup.findViewById(R.id.info_vendor);
		vendor = (TextView) view;
		view = viewGroup.findViewById(R.id.info_mac);
		mac = (TextView) view;
		view = viewGroup.findViewById(R.id.info_speed);
		speed = (TextView) view;
		view = viewGroup.findViewById(R.id.info_lease);
		lease = (TextView) view;
		view = viewGroup.findViewById(R.id.info_ipaddress);
		ipAddress = (TextView) view;
		view = viewGroup.findViewById(R.id.info_gateway);
		gateway = (TextView) view;
		view = viewGroup.findViewById(R.id.info_netmask);
		netmask = (TextView) view;
		view = viewGroup.findViewById(R.id.info_dns1);
		dns1 = (TextView) view;
		view = viewGroup.findViewById(R.id.info_dns2);
		dns2 = (TextView) view;
		// The mobile views are looked up in the same group, so the layout passed in must contain
		// both sections for these two fields to be non-null.
		view = viewGroup.findViewById(R.id.mobile_info_status);
		mobileStatus = (TextView) view;
		view = viewGroup.findViewById(R.id.mobile_type);
		mobileType = (TextView) view;
	}
}
