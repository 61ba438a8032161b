/*
 * Hands one event to all registered trackers. The map is stored as given, not copied, so later
 * changes to it change where events go.
 */
package app.tracking.core.api.dispatch;

import analytics.core.events.AnalyticsEvent;

import app.tracking.core.api.Tracker;

import java.util.Map;

/**
 * Hands each event to every tracker of the map, in the map's order.
 */
public final class AppTracker<K, T extends Tracker<K, ?>> {
	public final Map<Class<?>, T> trackers;
	/**
	 * Not used by the app, which passes null.
	 */
	public final Object options;

	public AppTracker(Map<Class<?>, T> trackers, Object options) {
		this.trackers = trackers;
		this.options = options;
	}

	public void track(AnalyticsEvent event) {
		// An empty map drops the event; an exception from one tracker stops the trackers after it.
		for (T tracker : trackers.values()) {
			tracker.track(event);
		}
	}
}
