/*
 * Resolves the views of the network list section under the given root once, at construction, and
 * casts each one to the type its field declares.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.wifidataplus.R;

/**
 * Holds references to the network list views.
 */
public final class NetsViews {
	public final View netsContainer;
	public final ViewGroup internalNetworksContainer;
	public final Button headerButton;
	public final TextView netInfo;
	public final RecyclerView netsList;
	public final FrameLayout channelsLayout;

	public NetsViews(View root) {
		// A missing id leaves a field null, while an id bound to a view of another type makes the
		// cast throw ClassCastException during construction.
		View view = root.findViewById(R.id.nets_container);
		this.netsContainer = view;
		view = root.findViewById(R.id.internal_networks_container);
		this.internalNetworksContainer = (ViewGroup) view;
		view = root.findViewById(R.id.nets_headerButton);
		this.headerButton = (Button) view;
		view = root.findViewById(R.id.net_info);
		this.netInfo = (TextView) view;
		view = root.findViewById(R.id.nets_list);
		this.netsList = (RecyclerView) view;
		view = root.findViewById(R.id.channels_layout);
		// The channels_layout element must be a FrameLayout or a subclass of it for this cast to
		// succeed.
		this.channelsLayout = (FrameLayout) view;
	}
}
