package com.obrenex.common.store;

import java.util.Properties;

/**
 * Connection to data held in memory, so there is no configuration to read. Carries the estimated
 * connect and lookup-load durations that its stores copy.
 */
public abstract class MemoryConnectionInfo extends ConnectionInfo
{
	private final int estimatedConnectDuration;
	private final int estimatedLoadLookupDataDuration;

	public MemoryConnectionInfo(ConnectionEnum connectionEnum, int estimatedConnectDuration,
			int estimatedLoadLookupDataDuration)
	{
		super(connectionEnum.getName(), connectionEnum.getDescription());
		this.estimatedConnectDuration = estimatedConnectDuration;
		this.estimatedLoadLookupDataDuration = estimatedLoadLookupDataDuration;
	}

	public int getEstimatedConnectDuration()
	{
		return estimatedConnectDuration;
	}

	public int getEstimatedLoadLookupDataDuration()
	{
		return estimatedLoadLookupDataDuration;
	}

	@Override
	public String getConfigStringName()
	{
		return null;
	}

	@Override
	public Properties getProperties()
	{
		return null;
	}
}
