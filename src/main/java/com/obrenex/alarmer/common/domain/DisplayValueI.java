/*
 * Value shown for a point, as a BigDecimal, with its display time, threshold number and error,
 * maintenance and emergency flags.
 */
package com.obrenex.alarmer.common.domain;

import java.math.BigDecimal;
import java.util.Date;

public interface DisplayValueI {
	public BigDecimal getDisplayValue();
	public boolean isInError();
	public boolean isInCommsError();
	public boolean isInMaintenance();
	public String formatAtDisplayTime();
	public Date atDisplayTime();
	public boolean isEmergencyRaised();
	public int getThresholdNum();
	public boolean isEmergencyAcknowledged();
}
