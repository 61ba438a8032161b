package app.details;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.beldetor.wifidataplus.R;

import h.p.c.g_2;

/**
 * Looks up the details views once, so callers reuse these fields instead of searching the layout
 * again.
 */
public final class DetailsViewHolder {

    public TextView ssidView;
    public TextView bssidView;
    public TextView levelView;
    public TextView securityView;
    public TextView channelView;
    public TextView vendorView;
    public TextView capabilitiesView;
    public ChipGroup chipGroup;

    public DetailsViewHolder(View view){
        // A null root view is rejected before any lookup.
        if (view == null) {
            g_2.a("view");
            throw null;
        }

        // Each cast assumes the id names a TextView, and chip_group a ChipGroup; any other view
        // type throws ClassCastException here.
        View findViewById = view.findViewById(R.id.details_ssid);
        g_2.a(findViewById, "view.findViewById(R.id.details_ssid)");
        ssidView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.details_bssid);
        g_2.a(findViewById2, "view.findViewById(R.id.details_bssid)");
        bssidView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.details_level);
        g_2.a(findViewById3, "view.findViewById(R.id.details_level)");
        levelView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.details_security);
        g_2.a(findViewById4, "view.findViewById(R.id.details_security)");
        securityView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.details_channel);
        g_2.a(findViewById5, "view.findViewById(R.id.details_channel)");
        channelView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.details_vendor);
        g_2.a(findViewById6, "view.findViewById(R.id.details_vendor)");
        vendorView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.details_capabilities);
        g_2.a(findViewById7, "view.findViewById(R.id.details_capabilities)");
        capabilitiesView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.chip_group);
        g_2.a(findViewById8, "view.findViewById(R.id.chip_group)");
        chipGroup = (ChipGroup) findViewById8;
    }

}
