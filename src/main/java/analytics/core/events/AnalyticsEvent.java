/*
 * A tracked action: a name plus string-keyed parameters that each tracker reads and hands on to
 * its service.
 */
package analytics.core.events;

import analytics.core.params.AnalyticsParam;

import java.util.List;

/**
 * A user action to be tracked: its name and its parameters.
 */
public interface AnalyticsEvent {
	Object getName();

	List<AnalyticsParam<String, ?>> getParams();
}
