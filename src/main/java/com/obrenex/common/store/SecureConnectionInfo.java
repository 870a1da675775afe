package com.obrenex.common.store;

import com.obrenex.common.view.LoginAction;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * A connection that is logged into, through the login action it creates.
 */
public abstract class SecureConnectionInfo extends ConnectionInfo
{
	public SecureConnectionInfo(String name, String description)
	{
		super(name, description);
	}

	@Override
	public boolean isSecure()
	{
		return true;
	}

	public abstract LoginAction createLoginAction(ConnectionEnum connectionEnum,
			DataStoreFactory dataStoreFactory,
			ListableBeanFactory beanFactory,
			boolean redundantFromClientsPOV);
}
