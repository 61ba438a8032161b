/*
 * Holds the eight views of one network row so the adapter can fill them on each bind without
 * searching the layout again. The constructor looks each view up by id once. A missing id ends in
 * an exception naming the lookup, and a view of the wrong kind fails its cast. The row layout must
 * therefore provide all eight ids with matching widget types.
 */
package app.wifi.scanlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkViewHolder extends RecyclerView.ViewHolder {

    public TextView ssidText;

    public TextView bssidText;

    public TextView frequencyText;

    public ImageView signalImage;

    public ImageView securityImage;

    public TextView securityText;

    public TextView signalText;

    public TextView channelText;

    public NetworkViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "convertView");
            throw null;
        }
        // text_name receives the SSID, which the adapter writes through ssidText.
        View nameView = view.findViewById(R.id.text_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "convertView.findViewById(R.id.text_name)");
        this.ssidText = (TextView) nameView;
        View bssidView = view.findViewById(R.id.text_bssid);
        Intrinsics.checkNotNullExpressionValue(bssidView, "convertView.findViewById(R.id.text_bssid)");
        this.bssidText = (TextView) bssidView;
        View frequencyView = view.findViewById(R.id.frequency);
        Intrinsics.checkNotNullExpressionValue(frequencyView, "convertView.findViewById(R.id.frequency)");
        this.frequencyText = (TextView) frequencyView;
        View securityView = view.findViewById(R.id.text_security);
        Intrinsics.checkNotNullExpressionValue(securityView, "convertView.findViewById(R.id.text_security)");
        this.securityText = (TextView) securityView;
        View signalView = view.findViewById(R.id.text_signal);
        Intrinsics.checkNotNullExpressionValue(signalView, "convertView.findViewById(R.id.text_signal)");
        this.signalText = (TextView) signalView;
        View channelView = view.findViewById(R.id.channel);
        Intrinsics.checkNotNullExpressionValue(channelView, "convertView.findViewById(R.id.channel)");
        this.channelText = (TextView) channelView;
        // The two image views take icons chosen in the adapter: a signal quality icon from the dBm
        // level, and an open or secured icon from the security type.
        View signalImageView = view.findViewById(R.id.signal_img);
        Intrinsics.checkNotNullExpressionValue(signalImageView, "convertView.findViewById(R.id.signal_img)");
        this.signalImage = (ImageView) signalImageView;
        View securityImageView = view.findViewById(R.id.security_img);
        Intrinsics.checkNotNullExpressionValue(securityImageView, "convertView.findViewById(R.id.security_img)");
        this.securityImage = (ImageView) securityImageView;
    }
}
