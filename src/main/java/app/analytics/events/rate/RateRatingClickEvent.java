/*
 * Analytics event named rate_rating_click that carries one long parameter, keyed "rate", holding
 * the value passed to the constructor.
 */
package app.analytics.events.rate;

import analytics.core.events.AnalyticsEvent;
import analytics.core.params.AnalyticsParam;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RateRatingClickEvent implements AnalyticsEvent {
	public final String name = "rate_rating_click";
	public final List<AnalyticsParam<String, ?>> params;

	@Override
	public Object getName() {
		return name;
	}

	public RateRatingClickEvent(long rate) {
		// The list is built once per instance, so getParams returns that same list on every call;
		// for rate 4 it holds one entry, "rate" with value 4.
		this.params = CollectionsKt.listOf(new AnalyticsParam.LongParam("rate", rate));
	}

	@Override
	public List<AnalyticsParam<String, ?>> getParams() {
		return params;
	}
}
