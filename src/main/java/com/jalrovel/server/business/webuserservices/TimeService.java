package com.jalrovel.server.business.webuserservices;

import com.jalrovel.common.service.TimeServiceI;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.store.SpringClientI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * This forwards service requests to the timeProxyService bean via a BeanFactory.
 * 
 *
 */
public class TimeService implements TimeServiceI, SpringClientI {
	private final ListableBeanFactory beanFactory;
	private boolean runningInsecurely = false;
	public static final String NAME = "Time Service";

	public TimeService(boolean runningInsecurely, ListableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
		this.runningInsecurely = runningInsecurely;
	}

	@Override   
	public String requestTime() {
		// A fresh bean factory lookup is made on each request.
		TimeServiceI s = (TimeServiceI) beanFactory.getBean("timeProxyService");
		if (!runningInsecurely) {
			// Run the proxy call with the logged-in user's service authentication
			Authentication serviceAuthentication = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
			// Stops the request when no service authentication is held, that is before the user
			// has logged in.
			Assert.notNull(serviceAuthentication, "No authentication object - user needs to log in and initialiseService() this TimeServiceI: <" + this.getClass().getName() + ">");
			// The proxy call that follows runs on this thread under this authentication.
			SecurityContextHolder.getContext().setAuthentication(serviceAuthentication);
		}
		return s.requestTime(); 
	}

	@Override
	public String getName() {
		return NAME;
	}

	public boolean isThick() {
		return false;
	}
	
	/**
	 * Exists for SpringClientI only; the store is not kept, just reported through Err.pr.
	 */
	@Override
	public void setDataStore(DataStoreI adapter) {
		// nothing to do
		Err.pr("Don't need a dataStore: " + adapter);
	}
}
