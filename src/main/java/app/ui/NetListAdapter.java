/*
 * RecyclerView adapter that shows one row per NetInfo in items, with the SSID as text and the
 * graph color as a swatch, and it highlights the row whose BSSID equals selectedBssid. Each row is
 * inflated from net_item, and each bind installs a fresh listener that forwards the row's network
 * to clickListener. items and selectedBssid are plain mutable fields, so after changing either one
 * the adapter must be notified before the list redraws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.NetInfo;

import com.beldetor.wifidataplus.R;

import common.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class NetListAdapter extends RecyclerView.Adapter {
	public final Context context;
	public final Function1<NetInfo, Unit> clickListener;
	/**
	 * This list starts empty rather than null, so getItemCount returns 0 before any data is set.
	 */
	public List<NetInfo> items;
	/**
	 * A null value selects only the rows whose BSSID is also null, following the comparison in
	 * onBindViewHolder.
	 */
	public String selectedBssid;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		NetListAdapter.NetViewHolder holder = (NetListAdapter.NetViewHolder) viewHolder;
		NetInfo net = items.get(position);
		holder.nameText.setText(net.scanInfo.SSID);
		holder.colorView.setBackgroundColor(net.graphColor);
		// Highlight the selected network with a translucent primary color
		boolean selected = selectedBssid == null ? net.scanInfo.BSSID == null : selectedBssid.equals(net.scanInfo.BSSID);
		// Alpha 33 out of 255 gives about 13% opacity over the primary color. A transparent
		// background clears a highlight left from recycling.
		holder.itemView.setBackgroundColor(selected ? ColorUtils.setAlphaComponent(AppUtils.getColorFromAttr(context, R.attr.colorPrimary), 33) : Color.TRANSPARENT);
		holder.itemView.setOnClickListener(new NetItemClickListener(this, net));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.net_item, parent, false);
		return new NetViewHolder(root);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public NetListAdapter(Context context, Function1<? super NetInfo, Unit> clickListener) {
		super();
		this.context = context;
		// This unchecked cast only narrows the wildcard type. The function receives only NetInfo
		// values, from NetItemClickListener.
		this.clickListener = (Function1<NetInfo, Unit>) clickListener;
		items = new ArrayList<>();
	}

	public static final class NetViewHolder extends RecyclerView.ViewHolder {
		public TextView nameText;
		public ImageView colorView;

		public NetViewHolder(View root) {
			super(root);
			View view = root.findViewById(R.id.net_name);
			nameText = (TextView) view;
			view = root.findViewById(R.id.net_color);
			colorView = (ImageView) view;
		}
	}
}
