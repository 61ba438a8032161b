package app.wifi.scanlist;

import com.beldetor.wifidataplus.R;

import h.p.c.g_2;

/**
 * The tab count and the titles both follow TAB_TITLES, so adding a tab there keeps them in step.
 */
public final class TabsAdapter extends c.x.b.a {
    public static final int[] TAB_TITLES = {R.string.tab_connection, R.string.tab_external, R.string.tab_ap, R.string.tab_channels, R.string.tab_signal};
    public String[] titles;

    public TabsAdapter(c.l.d.d_2 activity) {
        super(activity);
        if (activity == null) {
            g_2.a("activity");
            throw null;
        }
        // Every slot is set to an empty string first so the array never holds null, then replaced
        // with the resource text in TAB_TITLES order.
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
            g_2.a((Object) string, "activity.getString(titleResStrings[i])");
            titleArray[index] = string;
        }
    }

    @Override
    public int b() {
        return TAB_TITLES.length;
    }
}
