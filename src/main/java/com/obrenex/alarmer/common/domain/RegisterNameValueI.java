/*
 * A named register value held as a String, with its sample time as a string, a maintenance flag,
 * reading properties and an Integer threshold number.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;

public interface RegisterNameValueI {

	public String getName();
	
	public String getSampleTimeStr();
	
	public boolean isInMaintenance();
	
	public ReadingPropertiesI getReadingProperties();
	
	public Integer getThresholdNum();

	public String getValue(); 	
}
