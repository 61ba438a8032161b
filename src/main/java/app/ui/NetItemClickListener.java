/*
 * Links one list row to its network: a click passes that NetInfo to the adapter's click callback,
 * which is read at click time.
 */
package app.ui;

import android.view.View;

import app.wifi.NetInfo;

public final class NetItemClickListener implements View.OnClickListener {
	public final NetInfo net;
	public final NetListAdapter adapter;

	@Override
	public final void onClick(View view) {
		adapter.clickListener.invoke(net);
	}

	public NetItemClickListener(NetListAdapter netListAdapter, NetInfo netInfo) {
		adapter = netListAdapter;
		net = netInfo;
	}
}
