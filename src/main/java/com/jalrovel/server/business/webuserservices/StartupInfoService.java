package com.jalrovel.server.business.webuserservices;

import com.jalrovel.common.service.RequestStartupInfoServiceI;
import com.obrenex.alarmer.common.servicedoi.StartupInfoDOI;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.store.SpringClientI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * This forwards service requests to the requestStartupInfoProxyService bean via a BeanFactory.
 * 
 *
 */
public class StartupInfoService implements RequestStartupInfoServiceI, SpringClientI {
	private final ListableBeanFactory beanFactory;
	private boolean runningInsecurely = false;
	public static final String NAME = "Request Startup Info Service";

	public StartupInfoService(boolean runningInsecurely, ListableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
		this.runningInsecurely = runningInsecurely;
	}

	@Override
	public StartupInfoDOI requestStartupInfo() {
		// Fetched from the bean factory every time rather than stored in a field.
		RequestStartupInfoServiceI s = (RequestStartupInfoServiceI) beanFactory.getBean("requestStartupInfoProxyService");
		if (!runningInsecurely) {
			// Run the proxy call with the logged-in user's service authentication
			Authentication serviceAuthentication = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
			// Catches the case where the user has not logged in and initialised the service,
			// before any authentication is set.
			Assert.notNull(serviceAuthentication, "No authentication object - user needs to log in and initialiseService() this RequestStartupInfoServiceI: <" + this.getClass().getName() + ">");
			// The authentication is set on the current thread's context so that the proxy call
			// that follows runs under it.
			SecurityContextHolder.getContext().setAuthentication(serviceAuthentication);
		}
		return s.requestStartupInfo(); 
	}

	@Override
	public String getName() {
		return NAME;
	}

	public boolean isThick() {
		return false;
	}

	/**
	 * Required by SpringClientI; the store is ignored apart from being reported through Err.pr.
	 */
	@Override
	public void setDataStore(DataStoreI adapter) {
		// nothing to do
		Err.pr("Don't need a dataStore: " + adapter);
	}
}
