package com.obrenex.common.store;

import com.obrenex.common.persist.ORMTypeEnum;

import java.util.Properties;

/**
 * How to reach a store: its configuration and the data stores it creates, one per connection type.
 */
public abstract class ConnectionInfo
{
	private final String name;
	private final String description;

	public ConnectionInfo(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Only SecureConnectionInfo says true.
	 */
	public boolean isSecure()
	{
		return false;
	}

	public abstract String getConfigStringName();

	public abstract Properties getProperties();

	public abstract ORMTypeEnum getORMType();

	/**
	 * The version of the ORM, by default its type.
	 */
	public ORMTypeEnum getVersion()
	{
		return getORMType();
	}

	public abstract DataStore createSecureDataStore();

	public abstract DataStore createAlwaysDataStore();

	public abstract DataStore createTemporaryDataStore(boolean create);

	public String toString()
	{
		return name + " (" + description + ")";
	}
}
