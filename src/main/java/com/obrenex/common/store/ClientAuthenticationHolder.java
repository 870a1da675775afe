package com.obrenex.common.store;

import org.springframework.security.core.Authentication;

/**
 * Holds the one authentication that the client's services send with their calls. SpringLoginAction
 * sets it at login; the services read it before each call.
 */
public class ClientAuthenticationHolder
{
	private static final ClientAuthenticationHolder instance = new ClientAuthenticationHolder();
	private Authentication serviceAuthentication;

	public static ClientAuthenticationHolder getInstance()
	{
		return instance;
	}

	public Authentication getServiceAuthentication()
	{
		return serviceAuthentication;
	}

	public void setServiceAuthentication(Authentication serviceAuthentication)
	{
		this.serviceAuthentication = serviceAuthentication;
	}
}
