package common.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

public final class ChannelUtils {

	public static <T> List<T> listOf(T element) {
		return Collections.singletonList(element);
	}

	public static void showMessage(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The colour that the context's theme gives the attribute; resolveRefs and mask are kept from
	 * the callers' form (0, 2) and not used.
	 */
	public static int getColorFromAttr(Context context, int attr, int resolveRefs, int mask) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		return value.data;
	}
}
