/*
 * A DataStore placeholder: each override reports "Not implemented" through Err.error, then returns
 * false or null where a value is needed.
 */
package com.obrenex.common.store;

import com.obrenex.common.utils.Err;

import java.util.List;

public class UnknownDataStore extends DataStore
{

	protected UnknownDataStore(boolean persistent)
	{
		super(persistent);
	}

	@Override
	public void set(int i, Object o)
	{
		Err.error("Not implemented");
	}

	@Override
	public void flush()
	{
		Err.error("Not implemented");
	}

	@Override
	public boolean isPersistent()
	{
		Err.error("Not implemented");
		return false;
	}

	@Override
	public List query(Class c)
	{
		Err.error("Not implemented");
		return null;
	}

}
