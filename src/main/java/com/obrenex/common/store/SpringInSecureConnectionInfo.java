/*
 * Base for unsecured Spring connection descriptions; the second constructor copies the name and
 * description from a connection enum.
 */
package com.obrenex.common.store;

public abstract class SpringInSecureConnectionInfo extends ConnectionInfo
{

	public SpringInSecureConnectionInfo(String name, String description)
	{
		super(name, description);
	}
	
	public SpringInSecureConnectionInfo(ConnectionEnum connectionEnum)
	{
		super(connectionEnum.getName(), connectionEnum.getDescription());
	}
	
}
