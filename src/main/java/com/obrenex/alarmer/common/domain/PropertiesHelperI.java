/*
 * Gives access to a site's configuration: the gas source type, a home object, offline meta info,
 * general properties looked up by key, realtime Properties that can be set and read back, and a
 * unique lock number.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.server.tube.domain.SmartgasHomeI;

import java.util.Properties;

public interface PropertiesHelperI {

	public GasSourceTypeI getSourceType();

	public SmartgasHomeI getSmartgasHome();

	/**
	 * @return the offline info we need 
	 */
	public SiteSubstanceMetaInfoI getMeta();
	
	String getGeneralProperty(String key);

	String getGeneralPropertyValue(String key);

	public void setRealtimeProperties(Properties props);
	
	public Properties getRealtimeProperties();

	Integer getUniqueLockNumber();
			
}
