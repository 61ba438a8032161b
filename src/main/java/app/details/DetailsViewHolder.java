/*
 * Finds the views of a network details layout once by id and keeps them for reuse: several text
 * views plus a chip group. All lookups run in the constructor, so a holder is either fully
 * populated or never built. ClearVendorAction and VendorTextSetter write into its vendor view
 * through the fragment's holder.
 */
package app.details;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsViewHolder {

    public TextView ssidView;
    public TextView bssidView;
    public TextView levelView;
    public TextView securityView;
    public TextView channelView;
    /**
     * Vendor callbacks either clear this view or set it to capitalized text.
     */
    public TextView vendorView;
    public TextView capabilitiesView;
    public ChipGroup chipGroup;

    /**
     * A null view, an id missing from the layout, or a view of the wrong type makes the
     * constructor throw. Mismatches with the layout therefore surface when the holder is built
     * rather than on first use.
     */
    public DetailsViewHolder(View view){
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        View findViewById = view.findViewById(R.id.details_ssid);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.details_ssid)");
        ssidView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.details_bssid);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.details_bssid)");
        bssidView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.details_level);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.details_level)");
        levelView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.details_security);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.details_security)");
        securityView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.details_channel);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.details_channel)");
        channelView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.details_vendor);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.details_vendor)");
        vendorView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.details_capabilities);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.details_capabilities)");
        capabilitiesView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.chip_group);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.chip_group)");
        chipGroup = (ChipGroup) findViewById8;
    }

}
