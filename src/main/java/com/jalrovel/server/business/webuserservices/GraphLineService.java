package com.jalrovel.server.business.webuserservices;

import com.obrenex.alarmer.common.service.RequestGraphLineServiceI;
import com.obrenex.alarmer.common.servicedoi.MultigasDOI;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.store.SpringClientI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.List;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * This forwards service requests to the requestGraphLineProxyService bean via a BeanFactory.
 * 
 *
 */
public class GraphLineService implements RequestGraphLineServiceI, SpringClientI {
	private final ListableBeanFactory beanFactory;
	private boolean runningInsecurely = false;
	public static final String NAME = "Request Graph Line Service";

	public GraphLineService(boolean runningInsecurely, ListableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
		this.runningInsecurely = runningInsecurely;
	}

	@Override
	public MultigasDOI requestGraphLine(String sessionId, String auth,
			List<String> rawSelectedtubesSubstances, String startTime,
			String endTime, String granularity) {
		// Looked up per call, not cached, so whatever the bean factory returns at call time is
		// used.
		RequestGraphLineServiceI s = (RequestGraphLineServiceI) beanFactory.getBean("requestGraphLineProxyService");
		if (!runningInsecurely) {
			// Run the proxy call with the logged-in user's service authentication
			Authentication serviceAuthentication = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
			// A null service authentication means no user has logged in, so this stops the call
			// before the security context is changed.
			Assert.notNull(serviceAuthentication, "No authentication object - user needs to log in and initialiseService() this RequestGraphLineServiceI: <" + this.getClass().getName() + ">");
			// Applies to the current thread's security context, which the forwarded call on the
			// next step then runs under.
			SecurityContextHolder.getContext().setAuthentication(serviceAuthentication);
		}
		// All six arguments, including sessionId and auth, go to the proxy unchanged, and its
		// MultigasDOI is returned as is.
		return s.requestGraphLine(sessionId, auth, rawSelectedtubesSubstances, startTime,
				endTime, granularity); 
	}

	@Override
	public String getName() {
		return NAME;
	}

	public boolean isThick() {
		return false;
	}

	/**
	 * Only present for SpringClientI; the store is discarded after being reported through Err.pr.
	 */
	@Override
	public void setDataStore(DataStoreI adapter) {
		// nothing to do
		Err.pr("Don't need a dataStore: " + adapter);
	}
}
