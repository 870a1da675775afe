package com.obrenex.common.store;

import java.util.List;

/**
 * Base of all data stores. Each store gets a number in the order stores are made, and is given its
 * connection info by the factory that made it.
 */
public abstract class DataStore implements DataStoreI
{
	private static int count = 0;
	private final int id;
	private final boolean persistent;
	private String name;
	private ConnectionInfo connection;
	private int estimatedConnectDuration;
	private int estimatedLookupDataDuration;

	protected DataStore(boolean persistent)
	{
		this.persistent = persistent;
		id = ++count;
	}

	public abstract void set(int i, Object o);

	public abstract void flush();

	public abstract List query(Class c);

	public boolean isPersistent()
	{
		return persistent;
	}

	/**
	 * 1 for the first store made, 2 for the second, and so on.
	 */
	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public ConnectionInfo getConnection()
	{
		return connection;
	}

	public void setConnection(ConnectionInfo connection)
	{
		this.connection = connection;
	}

	public int getEstimatedConnectDuration()
	{
		return estimatedConnectDuration;
	}

	public void setEstimatedConnectDuration(int estimatedConnectDuration)
	{
		this.estimatedConnectDuration = estimatedConnectDuration;
	}

	public void setEstimatedLookupDataDuration(int estimatedLookupDataDuration)
	{
		this.estimatedLookupDataDuration = estimatedLookupDataDuration;
	}

	public String toString()
	{
		return name + " (" + id + ")";
	}
}
