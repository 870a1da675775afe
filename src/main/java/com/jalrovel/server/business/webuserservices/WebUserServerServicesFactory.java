/*
 * Creates each of the WebUser server's three forwarding services, passing the isClient flag
 * through as the service's runningInsecurely flag; the inherited static initAllServices does the
 * data store setup.
 */
package com.jalrovel.server.business.webuserservices;

import com.jalrovel.common.business.AbstractSmartgasServicesFactory;
import com.jalrovel.common.service.RequestStartupInfoServiceI;
import com.jalrovel.common.service.TimeServiceI;
import com.obrenex.alarmer.common.service.RequestGraphLineServiceI;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * The Services for the WebUser server
 * 
 *
 */
public class WebUserServerServicesFactory extends AbstractSmartgasServicesFactory
{
	/**
	 * Returned through its interface type, so WebUserServerServices registers the service without
	 * depending on the concrete class.
	 */
	public static RequestStartupInfoServiceI newStartupInfoService(boolean isClient, ListableBeanFactory beanFactory) {
		return new StartupInfoService(isClient, beanFactory);
	}
	
	public static TimeServiceI newTimeService(boolean isClient, ListableBeanFactory beanFactory) {
		return new TimeService(isClient, beanFactory);
	}

	public static RequestGraphLineServiceI newGraphLineService(boolean isClient,
			ListableBeanFactory beanFactory) {
		return new GraphLineService(isClient, beanFactory);
	}

}
