package app.wifi.scanlist;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.wifidataplus.R;

import app.wifi.scan.SecurityInfo;
import app.wifi.scan.SecurityType;
import app.wifi.scanlist.sort.FrequencyComparator;
import app.wifi.scanlist.sort.SecurityComparator;
import app.wifi.scanlist.sort.SignalComparator;
import app.wifi.scanlist.sort.SsidComparator;

import d.c.b.b.f.a.fb1;

import h.j_2;
import h.p.b.l_2;
import h.p.c.g_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows scan results in a RecyclerView; row position indexes the results list directly.
 */
public final class NetworkListAdapter extends RecyclerView.g_2 {
    public final Context context;
    public final LayoutInflater inflater;
    public final l_2<ScanResult, j_2> listener;
    public List<? extends ScanResult> results;
    public SortOrder sortOrder;

    @SuppressWarnings("unchecked")
    public NetworkListAdapter(Context context, List<? extends ScanResult> list, SortOrder sortOrder, l_2<? super ScanResult, j_2> listener) {
        if (context == null) {
            g_2.a("context");
            throw null;
        } else if (list == null) {
            g_2.a("results");
            throw null;
        } else if (sortOrder == null) {
            g_2.a("toSetSortOption");
            throw null;
        } else if (listener != null) {
            this.context = context;
            this.results = list;
            this.listener = (l_2<ScanResult, j_2>) listener;
            LayoutInflater from = LayoutInflater.from(context);
            g_2.a((Object) from, "LayoutInflater.from(context)");
            this.inflater = from;
            this.sortOrder = sortOrder;
        } else {
            g_2.a("listener");
            throw null;
        }
    }

    @Override
    public void a(RecyclerView.d0 viewHolder, int i) {
        NetworkViewHolder networkViewHolder = (NetworkViewHolder) viewHolder;
        if (networkViewHolder == null) {
            g_2.a("holder");
            throw null;
        }
        // Reads by position, so the count from b() must come from this same list.
        ScanResult scanResult = this.results.get(i);
        networkViewHolder.a_5.setOnClickListener(new ResultClickListener(this, scanResult));
        networkViewHolder.ssidText.setText(scanResult.SSID);
        networkViewHolder.bssidText.setText(scanResult.BSSID);
        networkViewHolder.frequencyText.setText(this.context.getString(R.string.x_mhz, Integer.valueOf(scanResult.frequency)));
        int channel = fb1.d(scanResult.frequency);
        networkViewHolder.channelText.setText(this.context.getString(R.string.channel_x, Integer.valueOf(channel)));
        SecurityInfo securityInfo = new SecurityInfo(scanResult);
        int securityLabel = securityInfo.getSecurityLabel(true);
        // Only SECURITY_NONE gets the unsecure icon; WEP, PSK and EAP all show the secure one.
        networkViewHolder.securityImage.setImageResource(securityInfo.security == SecurityType.SECURITY_NONE ? R.drawable.net_unsecure : R.drawable.net_secure);
        networkViewHolder.securityText.setText(securityLabel);
        // The icon bounds below are strict, so -57 dBm gets the medium icon, -75 the low one, and
        // -85 or weaker none.
        networkViewHolder.signalText.setText(this.context.getString(R.string.x_dbm, Integer.valueOf(scanResult.level)));
        // Signal level in dBm mapped to a quality icon
        networkViewHolder.signalImage.setImageResource(scanResult.level > -57 ? R.drawable.quality_full : scanResult.level > -75 ? R.drawable.quality_medium : scanResult.level > -85 ? R.drawable.quality_low : R.drawable.quality_none);
    }

    @Override
    public int b() {
        return this.results.size();
    }

    @Override
    public RecyclerView.d0 a(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View inflate = this.inflater.inflate(R.layout.list_item, viewGroup, false);
            g_2.a((Object) inflate, "convertView");
            return new NetworkViewHolder(inflate);
        }
        g_2.a("viewGroup");
        throw null;
    }

    /**
     * Replaces the list and re-sorts it by the current sortOrder. Collections.sort reorders in
     * place, so the caller's own list changes and must be modifiable.
     */
    @SuppressWarnings("unchecked")
    public final void updateResults(List<? extends ScanResult> list) {
        Comparator comparator;
        if (list != null) {
            this.results = list;
            // Branches follow declaration position, not SortOrder.value; DEFAULT leaves the list
            // in the order it came in.
            int ordinal = this.sortOrder.ordinal();
            if (ordinal == 0) {
                comparator = null;
            } else if (ordinal == 1) {
                comparator = new SsidComparator();
            } else if (ordinal == 2) {
                comparator = new FrequencyComparator();
            } else if (ordinal == 3) {
                comparator = new SecurityComparator();
            } else if (ordinal == 4) {
                comparator = new SignalComparator();
            } else {
                throw new h.d_2();
            }
            if (comparator != null) {
                Collections.sort(this.results, comparator);
            }
            a_5.b();
            return;
        }
        g_2.a("netList");
        throw null;
    }
}
