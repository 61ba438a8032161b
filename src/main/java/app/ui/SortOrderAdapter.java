/*
 * Lists the sort_by_values strings. In getView, each shown item is prefixed with the sort_order
 * label, and because getDropDownView is not overridden, dropdown rows show the bare value.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldetor.wifidataplus.R;

public final class SortOrderAdapter extends ArrayAdapter<String> {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		// Views whose root is not a TextView are returned unchanged, without the label.
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			String label = this.getContext().getString(R.string.sort_order);

			String item = this.getItem(position);
			// For a label "Sort" and an item "Name" this yields "Sort:  Name ", with two spaces
			// after the colon and one trailing space.
			textView.setText(label + ":  " + item + " ");
		}

		return view;
	}

	public SortOrderAdapter(Context context, int resource) {
		super(context, resource, context.getResources().getStringArray(R.array.sort_by_values));
	}
}
