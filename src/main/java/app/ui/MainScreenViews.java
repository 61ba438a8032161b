/*
 * Looks up the main screen's connection views under the given root once, at construction, and
 * keeps them in final fields, so callers reach each view without calling findViewById again. These
 * views cover the refresh area, the status and retry views, the connection type, the external
 * address details and the geolocation texts.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetor.wifidataplus.R;

/**
 * Holds references to the refresh layout, status messages and external IP and geolocation views.
 */
public final class MainScreenViews {
	/**
	 * This field is cast to ViewGroup, so the layout must declare refreshInfoLayout as a container
	 * or construction throws ClassCastException.
	 */
	public final ViewGroup refreshInfoLayout;
	public final View cardContainer;
	public final View noConnectionMessage;
	public final View connectionProblemMessage;
	public final View retry;
	/**
	 * This field stays a plain View because no type-specific method is needed, so any widget type
	 * in the layout fits here.
	 */
	public final View progressWheel;
	public final TextView connectionType;
	public final TextView externalIp;
	public final TextView externalIsp;
	public final TextView externalAsn;
	public final TextView geoContinentCode;
	public final TextView geoCountryCode;
	public final TextView geoCountry;
	public final TextView geoCity;
	public final TextView geoRegionName;
	public final TextView geoLatitude;
	public final TextView geoLongitude;

	public MainScreenViews(ViewGroup view) {
		// findViewById returns null when an id is absent under this root. Casting null succeeds,
		// so the field then holds null and the failure shows up only when that field is used.
		View found = view.findViewById(R.id.refreshInfoLayout);
		this.refreshInfoLayout = (ViewGroup) found;
		found = view.findViewById(R.id.cardContainer);
		this.cardContainer = found;
		found = view.findViewById(R.id.noConnectionMessage);
		this.noConnectionMessage = found;
		found = view.findViewById(R.id.connectionProblemMessage);
		this.connectionProblemMessage = found;
		found = view.findViewById(R.id.retry);
		this.retry = found;
		found = view.findViewById(R.id.progress_wheel);
		this.progressWheel = found;
		found = view.findViewById(R.id.connection_type);
		// Each TextView cast from here on throws ClassCastException if the view found under that
		// id is of another type.
		this.connectionType = (TextView) found;
		found = view.findViewById(R.id.external_ip);
		this.externalIp = (TextView) found;
		found = view.findViewById(R.id.external_isp);
		this.externalIsp = (TextView) found;
		found = view.findViewById(R.id.external_asn);
		this.externalAsn = (TextView) found;
		found = view.findViewById(R.id.geo_continent_code);
		this.geoContinentCode = (TextView) found;
		found = view.findViewById(R.id.geo_country_code);
		this.geoCountryCode = (TextView) found;
		found = view.findViewById(R.id.geo_country);
		this.geoCountry = (TextView) found;
		found = view.findViewById(R.id.geo_city);
		this.geoCity = (TextView) found;
		found = view.findViewById(R.id.geo_region_name);
		this.geoRegionName = (TextView) found;
		found = view.findViewById(R.id.geo_latitude);
		this.geoLatitude = (TextView) found;
		found = view.findViewById(R.id.geo_longitude);
		this.geoLongitude = (TextView) found;
	}
}
