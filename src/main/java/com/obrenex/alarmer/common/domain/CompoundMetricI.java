/*
 * Contract for a metric exposing an id, a name and a display name.
 */
package com.obrenex.alarmer.common.domain;

public interface CompoundMetricI {
	public String getId();
	public String getName();
	public String getDisplayName();
}
