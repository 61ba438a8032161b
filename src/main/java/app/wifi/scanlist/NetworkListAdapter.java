/*
 * Binds Wi-Fi scan results to RecyclerView rows, showing each network's SSID, BSSID, frequency,
 * channel, security and signal, and passes row clicks to the listener. updateResults swaps in a
 * new list and sorts it in place by sortOrder. It then redraws every row. getItemCount and
 * onBindViewHolder both read that one field, so they agree as long as the list is not changed
 * without a notify call.
 */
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

import common.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class NetworkListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final Function1<ScanResult, Unit> listener;
    public List<? extends ScanResult> results;
    /**
     * Read only by updateResults, so a new value takes effect at the next update, not on rows
     * already shown.
     */
    public SortOrder sortOrder;

    @SuppressWarnings("unchecked")
    public NetworkListAdapter(Context context, List<? extends ScanResult> list, SortOrder sortOrder, Function1<? super ScanResult, Unit> listener) {
        // Each argument is checked in order, and a null one ends in an exception naming it. The
        // given list is stored as is, in the caller's order, until updateResults replaces it.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (list == null) {
            Intrinsics.checkNotNullParameter(null, "results");
            throw null;
        } else if (sortOrder == null) {
            Intrinsics.checkNotNullParameter(null, "toSetSortOption");
            throw null;
        } else if (listener != null) {
            this.context = context;
            this.results = list;
            this.listener = (Function1<ScanResult, Unit>) listener;
            LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
            this.inflater = from;
            this.sortOrder = sortOrder;
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NetworkViewHolder networkViewHolder = (NetworkViewHolder) viewHolder;
        if (networkViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Reads by position, so the count from getItemCount() must come from this same list.
        ScanResult scanResult = this.results.get(i);
        // Rows are recycled, so the click listener is replaced on every bind; otherwise a reused
        // row would report the network it showed before.
        networkViewHolder.itemView.setOnClickListener(new ResultClickListener(this, scanResult));
        networkViewHolder.ssidText.setText(scanResult.SSID);
        networkViewHolder.bssidText.setText(scanResult.BSSID);
        networkViewHolder.frequencyText.setText(this.context.getString(R.string.x_mhz, Integer.valueOf(scanResult.frequency)));
        int channel = AppUtils.frequencyToChannel(scanResult.frequency);
        networkViewHolder.channelText.setText(this.context.getString(R.string.channel_x, Integer.valueOf(channel)));
        SecurityInfo securityInfo = new SecurityInfo(scanResult);
        int securityLabel = securityInfo.getSecurityLabel(true);
        // Only SECURITY_NONE gets the open icon; WEP, PSK and EAP networks all get the secured
        // one.
        networkViewHolder.securityImage.setImageResource(securityInfo.security == SecurityType.SECURITY_NONE ? R.drawable.net_unsecure : R.drawable.net_secure);
        networkViewHolder.securityText.setText(securityLabel);
        // The level is shown as text here and, just below, as an icon chosen by strict thresholds:
        // -50 is above -57 and gets full, -57 itself falls to medium, -80 gets low, and -85 or
        // weaker gets none.
        networkViewHolder.signalText.setText(this.context.getString(R.string.x_dbm, Integer.valueOf(scanResult.level)));
        // Signal level in dBm mapped to a quality icon
        networkViewHolder.signalImage.setImageResource(scanResult.level > -57 ? R.drawable.quality_full : scanResult.level > -75 ? R.drawable.quality_medium : scanResult.level > -85 ? R.drawable.quality_low : R.drawable.quality_none);
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing the
            // parent still lets its layout parameters apply.
            View inflate = this.inflater.inflate(R.layout.list_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "convertView");
            return new NetworkViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "viewGroup");
        throw null;
    }

    @SuppressWarnings("unchecked")
    public final void updateResults(List<? extends ScanResult> list) {
        Comparator comparator;
        if (list != null) {
            this.results = list;
            // The choice follows SortOrder's declaration position, not its value field: 0
            // (DEFAULT) keeps the incoming order, 1 sorts by SSID, 2 by frequency, 3 by security
            // type and 4 by signal level.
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
                throw new kotlin.NoWhenBranchMatchedException();
            }
            if (comparator != null) {
                // Sorts the caller's list itself, so the list must be modifiable and the caller
                // sees the new order too. The sort is stable, so ties keep their scan order.
                Collections.sort(this.results, comparator);
            }
            notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "netList");
        throw null;
    }
}
