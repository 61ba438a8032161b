/*
 * Inflates the status layout with this LinearLayout as its parent. It keeps the two TextViews
 * found under the GPS settings status and GPS status caption ids in public fields, for callers to
 * fill in. The casts throw ClassCastException if those ids are not TextViews.
 */
package app.chart.graph;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetor.wifidataplus.R;

public final class StatusView extends LinearLayout {

    public TextView gpsSettingsStatus;
    public TextView gpsStatusCaption;

    public StatusView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_status, this);
        View child = view.findViewById(R.id.gps_settings_status);
        this.gpsSettingsStatus = (TextView) child;
        child = view.findViewById(R.id.gps_status_caption);
        this.gpsStatusCaption = (TextView) child;
    }
}
