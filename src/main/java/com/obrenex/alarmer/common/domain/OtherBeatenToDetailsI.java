/*
 * Adds a display name, a metric name and a winning username to the shared details. It has setters
 * for each of these, and also for the inherited username and for a description.
 */
package com.obrenex.alarmer.common.domain;

public interface OtherBeatenToDetailsI extends OtherDetailsI {

	String getDisplayName();

	String getMetricName();
	
	String getWinningUsername();

	void setUsername(String username);

	void setDescription(String string);

	void setDisplayName(String displayName);

	void setMetricName(String metricName);

	void setWinningUsername(String username);
}
