/*
 * Analytics event with the constant name privilege_start_settings_click and no parameters.
 */
package app.analytics.events.privilege;

import analytics.core.events.AnalyticsEvent;
import analytics.core.params.AnalyticsParam;

import java.util.Collections;
import java.util.List;

public final class PrivilegeStartSettingsClickEvent implements AnalyticsEvent {
	public final String name;

	@Override
	public List<AnalyticsParam<String, ?>> getParams() {
		// Returns the shared immutable empty list, so callers cannot attach parameters to this
		// event.
		return Collections.emptyList();
	}

	@Override
	public Object getName() {
		return name;
	}

	public PrivilegeStartSettingsClickEvent() {
		name = "privilege_start_settings_click";
	}
}
