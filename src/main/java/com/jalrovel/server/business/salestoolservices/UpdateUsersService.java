package com.jalrovel.server.business.salestoolservices;

import com.jalrovel.common.service.UpdateUsersServiceI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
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
 * This forwards service requests to the updateUsersProxyService bean
 * via a BeanFactory.
 * 
 */
public class UpdateUsersService implements UpdateUsersServiceI, SpringClientI {
	private final ListableBeanFactory beanFactory;
	private boolean runningInsecurely = false;
	public static final String NAME = "Update Users Service";

	public UpdateUsersService(boolean runningInsecurely, ListableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
		this.runningInsecurely = runningInsecurely;
	}

	@Override
	public void updateUsers(boolean currentUserIsThere, List<UserDetailsTransferObj> users, boolean useDisplayName) {
		
		// Fetched on every call rather than kept in a field, so the bean factory decides which
		// proxy object each call gets.
		UpdateUsersServiceI s = (UpdateUsersServiceI) beanFactory.getBean("updateUsersProxyService");
		if (!runningInsecurely) {
			// Run the proxy call with the logged-in user's service authentication
			Authentication serviceAuthentication = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
			// Checked before the security context is touched, so a missing login is caught here
			// instead of the proxy being called with no credentials.
			Assert.notNull(serviceAuthentication, "No authentication object - user needs to log in and initialiseService() this UpdateUsersServiceI: <" + this.getClass().getName() + ">");
			// The Spring security context is held per thread by default, so this authentication
			// applies to the proxy call on this same thread.
			SecurityContextHolder.getContext().setAuthentication(serviceAuthentication);
		}
		s.updateUsers(currentUserIsThere, users, useDisplayName);
	}
	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * Always false for this forwarding service.
	 */
	public boolean isThick() {
		return false;
	}

	/**
	 * Accepts a store only to satisfy SpringClientI; it is not kept and is just reported through
	 * Err.pr.
	 */
	@Override
	public void setDataStore(DataStoreI adapter) {
		// nothing to do
		Err.pr("Don't need a dataStore: " + adapter);
	}
}
