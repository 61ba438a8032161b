/*
 * Click handler for one row: it keeps the adapter and that row's scan result and, on click, passes
 * the result to the adapter's listener.
 */
package app.wifi.scanlist;

import android.net.wifi.ScanResult;
import android.view.View;

public final class ResultClickListener implements View.OnClickListener {
    public final NetworkListAdapter adapter;
    public final ScanResult result;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.invoke(this.result);
    }

    public ResultClickListener(NetworkListAdapter networkListAdapter, ScanResult scanResult) {
        this.adapter = networkListAdapter;
        this.result = scanResult;
    }
}
