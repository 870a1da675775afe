/*
 * Base for secured connection descriptions. It holds an authentication object and logs in through
 * a SpringLoginAction built from the given bean factory.
 */
package com.obrenex.common.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.view.LoginAction;
import com.obrenex.common.view.SpringLoginAction;

import org.springframework.beans.factory.ListableBeanFactory;

public abstract class SpringSecureConnectionInfo extends SecureConnectionInfo
{
	private Object authenticationObject;

	public SpringSecureConnectionInfo(String name, String description)
	{
		super(name, description);
	}
	
	public SpringSecureConnectionInfo(ConnectionEnum connectionEnum)
	{
		super(connectionEnum.getName(), connectionEnum.getDescription());
	}
	
	public Object getAuthenticationObject()
	{
		return authenticationObject;
	}

	/**
	 * Guarded by Assert.notNull, with a message that names this connection info.
	 */
	public void setAuthenticationObject(Object authenticationObject)
	{
		Assert.notNull(authenticationObject, "Attempting to set a null authenticationObject on " + this);
		this.authenticationObject = authenticationObject;
	}

	@Override
	public LoginAction createLoginAction(ConnectionEnum connectionEnum,
			DataStoreFactory dataStoreFactory, 
			ListableBeanFactory beanFactory, 
			boolean redundantFromClientsPOV)
	{
		// The arguments are reordered to match SpringLoginAction's four-argument constructor,
		// which leaves the action without a parent panel.
		return new SpringLoginAction(beanFactory, connectionEnum, dataStoreFactory, redundantFromClientsPOV);
	}

}
