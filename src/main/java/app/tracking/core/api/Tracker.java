/*
 * Entry point to one analytics backend: it receives each event and turns it into the service's own
 * form.
 */
package app.tracking.core.api;

import analytics.core.events.AnalyticsEvent;

/**
 * Hands events to one analytics service; K is the parameters' key type, V the form the service
 * takes them in.
 */
public interface Tracker<K, V> {
	void track(AnalyticsEvent event);
}
