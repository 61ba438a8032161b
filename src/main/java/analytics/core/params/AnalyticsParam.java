/*
 * An immutable key and value pair for one event parameter; LongParam fixes a string key and a
 * boxed long value.
 */
package analytics.core.params;

/**
 * One named value of an event.
 */
public abstract class AnalyticsParam<K, V> {
	public final K key;
	public final V value;

	public AnalyticsParam(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public static final class LongParam extends AnalyticsParam<String, Long> {
		public LongParam(String key, long value) {
			super(key, value);
		}
	}
}
