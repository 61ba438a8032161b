/*
 * Analytics event with the fixed name settings_upgrade_to_pro_click and no parameters.
 */
package app.analytics.events.settings;

import analytics.core.events.AnalyticsEvent;
import analytics.core.params.AnalyticsParam;

import java.util.Collections;
import java.util.List;

public final class SettingsUpgradeToProClickEvent implements AnalyticsEvent {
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
	 * The name is set only here, so every instance reports the same string and differs only by
	 * identity.
	 */
	public SettingsUpgradeToProClickEvent() {
		name = "settings_upgrade_to_pro_click";
	}
}
