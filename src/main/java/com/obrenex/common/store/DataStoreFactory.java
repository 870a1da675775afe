package com.obrenex.common.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.view.ViewDataStoreFactoryI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the data stores of the connections a subclass registers, one connection per
 * connection type. Every store handed out carries the connection info that created it.
 */
public abstract class DataStoreFactory implements ViewDataStoreFactoryI
{
	protected static final ConnectionEnum secureConnectionEnum = new ConnectionEnum("Secure", "Logged-in connection", true);
	protected static final ConnectionEnum alwaysConnectionEnum = new ConnectionEnum("Always", "Connection always open", false);
	protected static final ConnectionEnum temporaryConnectionEnum = new ConnectionEnum("Temporary", "Connection for a while", false);

	private final Map<ConnectionTypeEnum, ConnectionInfo> connections = new HashMap<ConnectionTypeEnum, ConnectionInfo>();
	private final Map<ConnectionTypeEnum, DataStore> dataStores = new HashMap<ConnectionTypeEnum, DataStore>();

	/**
	 * A null connection means the factory has none of that type.
	 */
	protected void setOnlyConnections(ConnectionInfo secure, ConnectionInfo always, ConnectionInfo temporary)
	{
		connections.clear();
		connections.put(ConnectionTypeEnum.SECURE, secure);
		connections.put(ConnectionTypeEnum.ALWAYS, always);
		connections.put(ConnectionTypeEnum.TEMPORARY, temporary);
	}

	public List<ConnectionInfo> getPossibleConnections()
	{
		List<ConnectionInfo> result = new ArrayList<ConnectionInfo>();
		for(ConnectionTypeEnum type : ConnectionTypeEnum.values())
		{
			if(connections.get(type) != null)
			{
				result.add(connections.get(type));
			}
		}
		return result;
	}

	/**
	 * The store of that type, made on the first call and handed out again afterwards.
	 */
	public DataStoreI getDataStore(ConnectionTypeEnum connectionType)
	{
		DataStore dataStore = dataStores.get(connectionType);
		if(dataStore == null)
		{
			dataStore = (DataStore)createDataStore(connectionType, false);
			dataStores.put(connectionType, dataStore);
		}
		return dataStore;
	}

	/**
	 * A new store of that type from its connection. keepAlarmsActive is passed on as the create
	 * flag of a temporary store.
	 */
	public DataStoreI createDataStore(ConnectionTypeEnum connectionType, boolean keepAlarmsActive)
	{
		ConnectionInfo connection = connections.get(connectionType);
		Assert.notNull(connection, "No " + connectionType + " connection in " + getClass().getName());
		DataStore dataStore;
		if(connectionType == ConnectionTypeEnum.SECURE)
		{
			dataStore = connection.createSecureDataStore();
		}
		else if(connectionType == ConnectionTypeEnum.ALWAYS)
		{
			dataStore = connection.createAlwaysDataStore();
		}
		else
		{
			dataStore = connection.createTemporaryDataStore(keepAlarmsActive);
		}
		dataStore.setConnection(connection);
		return dataStore;
	}

	public ConnectionEnum getSecureConnectionEnum()
	{
		return secureConnectionEnum;
	}
}
