/*
 * A display name with its date, physical name and a combined display form.
 */
package com.obrenex.alarmer.common.domain;

public interface DisplayNameI {
	public String getDisplayNameStr();
	public String getDisplayDateStr();
	public String getPhysicalName();
	public String toDisplay();
}
