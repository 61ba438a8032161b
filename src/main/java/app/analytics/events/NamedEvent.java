/*
 * Wraps whatever name the constructor receives, including null, as an analytics event with no
 * parameters; getName returns that stored name unchanged.
 */
package app.analytics.events;

import analytics.core.events.AnalyticsEvent;
import analytics.core.params.AnalyticsParam;

import java.util.Collections;
import java.util.List;

public class NamedEvent implements AnalyticsEvent {
	public final String name;

	public NamedEvent(String name) {
		this.name = name;
	}

	@Override
	public List<AnalyticsParam<String, ?>> getParams() {
		return Collections.emptyList();
	}

	@Override
	public Object getName() {
		return name;
	}
}
