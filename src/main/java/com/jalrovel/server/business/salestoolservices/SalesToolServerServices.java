/*
 * Holds the SalesTool server's service registry as a lazily created singleton that contains only
 * the update users service. The constructor builds that service from the bean factory, and init
 * must be called afterwards to pass the data store to every registered service through the
 * factory.
 */
package com.jalrovel.server.business.salestoolservices;

import com.jalrovel.common.business.Services;
import com.jalrovel.common.service.UpdateUsersServiceI;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.utils.Assert;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * The {@link Services} for the SalesTool server.
 * 
 */
public class SalesToolServerServices extends Services {

	private static SalesToolServerServices instance;

	/**
	 * Creates the instance on the first call only; later calls return that same instance and their
	 * beanFactory and isClient arguments have no effect.
	 */
	public static SalesToolServerServices getSingleInstance(ListableBeanFactory beanFactory, boolean isClient) {
		if (instance==null) {
			instance = new SalesToolServerServices(beanFactory, isClient);
		}
		return instance;
	}

	public void init(DataStoreI dataAdapter) {
		// Checks the update users service is registered before any service receives the data
		// store.
		Assert.notNull(getService(UpdateUsersService.NAME), "Cannot init a SalesToolServerServices that has no updateUsersService");
		SalesToolServerServicesFactory.initAllServices(getServices(), dataAdapter);
	}

	public UpdateUsersServiceI getUpdateUsersService() {
		return (UpdateUsersServiceI) getService(UpdateUsersService.NAME);
	}

	private SalesToolServerServices(ListableBeanFactory beanFactory, boolean isClient) {
		Assert.notNull(beanFactory, "Expect beanFactory to have been created");
		addService(SalesToolServerServicesFactory.newUpdateUsersService(isClient, beanFactory));
		// There are no other services for the SalesToolServerServices
	}
}
