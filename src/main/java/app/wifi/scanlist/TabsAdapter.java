/*
 * Supplies the five pages of a ViewPager2 tab host: connection, external, access point list,
 * channels and signal graph. TAB_TITLES fixes the tab count and order, and createFragment must
 * build the fragment for the same position, so both need changing together. Titles are resolved
 * once from the activity's strings when the adapter is built.
 */
package app.wifi.scanlist;

import androidx.fragment.app.Fragment;

import com.beldetor.wifidata.fragments.ChannelsFragment;
import com.beldetor.wifidata.fragments.ConnectionFragment;
import com.beldetor.wifidata.fragments.ExternalFragment;
import com.beldetor.wifidata.fragments.NetListFragment;
import com.beldetor.wifidata.fragments.SignalGraphFragment;
import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabsAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public static final int[] TAB_TITLES = {R.string.tab_connection, R.string.tab_external, R.string.tab_ap, R.string.tab_channels, R.string.tab_signal};
    public String[] titles;

    public TabsAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Starts with empty strings so the array is never null while the loop below fills each
        // slot with the localized title at the same index.
        String[] emptyTitles = new String[TAB_TITLES.length];
        for (int i = 0; i < emptyTitles.length; i++) {
            emptyTitles[i] = "";
        }
        this.titles = emptyTitles;
        int length = TAB_TITLES.length;
        for (int index = 0; index < length; index++) {
            String[] titleArray = this.titles;
            int titleRes = TAB_TITLES[index];
            String string = activity.getString(titleRes);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(titleResStrings[i])");
            titleArray[index] = string;
        }
    }

    @Override
    public int getItemCount() {
        return TAB_TITLES.length;
    }

    /**
     * The tab at each position of TAB_TITLES.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new ConnectionFragment();
            case 1: return new ExternalFragment();
            case 2: return new NetListFragment();
            case 3: return new ChannelsFragment();
            // Position 4 and any other unlisted position get the signal graph.
            default: return new SignalGraphFragment();
        }
    }
}
