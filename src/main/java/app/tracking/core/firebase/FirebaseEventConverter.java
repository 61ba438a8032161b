/*
 * Maps event parameters into a Bundle by value type, so the analytics library receives numeric
 * values as numbers.
 */
package app.tracking.core.firebase;

import android.os.Bundle;

import analytics.core.params.AnalyticsParam;

import java.util.List;

/**
 * Puts an event's parameters into a Bundle: numbers as longs or doubles, anything else as text.
 */
public class FirebaseEventConverter {
	public Bundle convert(List<AnalyticsParam<String, ?>> params) {
		Bundle bundle = new Bundle();
		// A key repeated across parameters keeps its last value, since each put replaces the one
		// before.
		for (AnalyticsParam<String, ?> param : params) {
			Object value = param.value;
			// Integer and Long go in as long; every other Number, such as Double or Float, goes in
			// as double.
			if (value instanceof Long || value instanceof Integer) {
				bundle.putLong(param.key, ((Number) value).longValue());
			} else if (value instanceof Number) {
				bundle.putDouble(param.key, ((Number) value).doubleValue());
			} else {
				// A null value is stored as the text "null".
				bundle.putString(param.key, String.valueOf(value));
			}
		}
		return bundle;
	}
}
