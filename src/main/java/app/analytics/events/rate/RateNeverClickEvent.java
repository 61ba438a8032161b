/*
 * Analytics event named rate_never_click that carries no parameters.
 */
package app.analytics.events.rate;

import analytics.core.events.AnalyticsEvent;
import analytics.core.params.AnalyticsParam;

import java.util.Collections;
import java.util.List;

public final class RateNeverClickEvent implements AnalyticsEvent {
	public final String name;

	@Override
	public List<AnalyticsParam<String, ?>> getParams() {
		return Collections.emptyList();
	}

	@Override
	public Object getName() {
		return name;
	}

	/**
	 * The constant name is assigned only here, so every instance reports the same string from
	 * getName.
	 */
	public RateNeverClickEvent() {
		name = "rate_never_click";
	}
}
