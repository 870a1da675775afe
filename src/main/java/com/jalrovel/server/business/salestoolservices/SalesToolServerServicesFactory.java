/*
 * Creates the SalesTool server's update users service, passing the isClient flag through as the
 * service's runningInsecurely flag; initialising all services uses the static method inherited
 * from the base factory.
 */
package com.jalrovel.server.business.salestoolservices;

import com.jalrovel.common.business.AbstractSmartgasServicesFactory;
import com.jalrovel.common.service.UpdateUsersServiceI;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * The Services for the SalesTool server
 * 
 *
 */
public class SalesToolServerServicesFactory extends AbstractSmartgasServicesFactory
{

	public static UpdateUsersServiceI newUpdateUsersService(
			boolean isClient, ListableBeanFactory beanFactory) {
		return new UpdateUsersService(isClient, beanFactory);
	}

}
