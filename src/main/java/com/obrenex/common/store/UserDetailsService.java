/*
 * Client-side user details service that fetches a user's details from the bean named
 * "userDetailsProxyService" in the bean factory it is given. Unless it is running insecurely, it
 * first puts the locally held service authentication on the Spring security context, so the
 * proxied call carries the user's credentials. setBeanFactory must be called before
 * getUserDetails.
 */
package com.obrenex.common.store;

import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsServiceI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.view.ViewUserDetailsServiceI;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class UserDetailsService implements ViewUserDetailsServiceI, SpringClientI
{
	private ListableBeanFactory beanFactory;
	private DataStoreI dataStore;
	private boolean runningInsecurely = false;

	public UserDetailsService(boolean runningInsecurely)
	{
		this.runningInsecurely = runningInsecurely;
	}

	@Override
	public void setBeanFactory(ListableBeanFactory beanFactory)
	{
		this.beanFactory = beanFactory;
	}

	@Override
	public UserDetailsTransferObj getUserDetails(String userName, RoleEnumI roleSelectedByUser, String appName, boolean hinkBecomeActiveIfPrimaryDeactiv) throws Exception
	{
		// The bean is looked up on every call, so the bean factory must already be set; a missing
		// bean is reported by the Spring factory.
		UserDetailsServiceI bean = (UserDetailsServiceI)beanFactory.getBean("userDetailsProxyService");
		//When running securely, the client's auth object is put on the security context before the call
		if(!runningInsecurely)
		{
			// SpringLoginAction.submit fills the holder before calling here, so this relies on the
			// login token having been stored first.
			Authentication serviceAuthentication = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
			Assert.notNull(serviceAuthentication, "No authentication object - user needs to log in and init this UserDetailsServiceI: <" + getClass().getName()+">");
			SecurityContextHolder.getContext().setAuthentication(serviceAuthentication);
		}
		return bean.getUserDetails(userName, roleSelectedByUser, appName, hinkBecomeActiveIfPrimaryDeactiv);
	}

	@Override
	public void setDataStore(DataStoreI dataStore)
	{
		this.dataStore = dataStore;
	}

	@Override
	public String getName()
	{
		return "User Details Service";
	}

	public boolean isThick()
	{
		return false;
	}

}
