/*
 * Holds the WebUser server's service registry as a lazily created singleton with three services:
 * startup info, time and graph line. The constructor registers all three from the bean factory,
 * init then passes the data store to every registered service through the factory, and the typed
 * getters fetch each service by its NAME constant and cast it.
 */
package com.jalrovel.server.business.webuserservices;

import com.jalrovel.common.business.Services;
import com.jalrovel.common.service.RequestStartupInfoServiceI;
import com.jalrovel.common.service.TimeServiceI;
import com.obrenex.alarmer.common.service.RequestGraphLineServiceI;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.utils.Assert;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * The {@link Services} for the WebUser server.
 * 
 */
public class WebUserServerServices extends Services {

	private static WebUserServerServices instance;

	/**
	 * Only the first call builds the instance; later calls return that same instance and ignore
	 * their arguments.
	 */
	public static WebUserServerServices getSingleInstance(ListableBeanFactory beanFactory, boolean isClient) {
		if (instance==null) {
			instance = new WebUserServerServices(beanFactory, isClient);
		}
		return instance;
	}

	/**
	 * All three services are asserted present before delegating, so init on an instance missing
	 * any of them stops before any service receives the data store.
	 */
	public void init(DataStoreI dataAdapter) {
		Assert.notNull(getService(StartupInfoService.NAME), "Cannot init a WebUserServerServices that has no StartupInfoService");
		Assert.notNull(getService(GraphLineService.NAME), "Cannot init a WebUserServerServices that has no GraphLineService");
		Assert.notNull(getService(TimeService.NAME), "Cannot init a WebUserServerServices that has no TimeService");
		WebUserServerServicesFactory.initAllServices(getServices(), dataAdapter);
	}

	public RequestStartupInfoServiceI getStartupInfoService() {
		return (RequestStartupInfoServiceI) getService(StartupInfoService.NAME);
	}
	public TimeServiceI getTimeService() {
		return (TimeServiceI) getService(TimeService.NAME);
	}
	public RequestGraphLineServiceI getGraphLineService() {
		return (RequestGraphLineServiceI) getService(GraphLineService.NAME);
	}

	/**
	 * Registers one service of each kind, each built with the same isClient flag and bean factory.
	 */
	private WebUserServerServices(ListableBeanFactory beanFactory, boolean isClient) {
		Assert.notNull(beanFactory, "Expect beanFactory to have been created");
		addService(WebUserServerServicesFactory.newStartupInfoService(isClient, beanFactory));
		addService(WebUserServerServicesFactory.newTimeService(isClient, beanFactory));
		addService(WebUserServerServicesFactory.newGraphLineService(isClient, beanFactory));
	}
}
