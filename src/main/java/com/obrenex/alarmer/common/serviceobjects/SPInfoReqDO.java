/*
 * Describes one sample point: its name, its gas source type, whether it can raise alarms, and the
 * list of substances measured there. Substances are added, read by index, found by name or removed
 * by name. isGrouped always reports false for this type.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.SimpleSubstanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.servicedoi.SPInfoDOI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SPInfoReqDO implements Serializable, SPInfoDOI
{
	private final String name;
	private final GasSourceTypeI gasSourceType;
	private final boolean alarmable;

	private List<SimpleSubstanceI> substances = new ArrayList<SimpleSubstanceI>();

	public static SPInfoDOI newInstance(String name, GasSourceTypeI gasSourceType, boolean alarmable)
	{
		return new SPInfoReqDO(name, gasSourceType, alarmable);
	}

	/**
	 * Protected rather than private, so subclasses can call it, while other callers go through
	 * newInstance.
	 */
	protected SPInfoReqDO(String name, GasSourceTypeI gasSourceType, boolean alarmable)
	{
		this.name = name;
		this.gasSourceType = gasSourceType;
		this.alarmable = alarmable;
	}

	public boolean isAlarmable()
	{
		return this.alarmable;
	}

	public boolean isGrouped()
	{
		return false;
	}

	/**
	 * Finds the first substance with this name and removes it from the list; assertions check both
	 * that the name was found and that the remove succeeded.
	 */
	public void removeSubstanceNamed(String name)
	{
		final SimpleSubstanceI toRemove = findSubstanceNamed(name);

		Assert.notNull(toRemove, "No toRemove");
		Assert.isTrue(this.substances.remove(toRemove));
	}

	/**
	 * Linear search on the exact name. It returns the first match or null, so any later substance
	 * with the same name is never returned.
	 */
	public SimpleSubstanceI findSubstanceNamed(String name)
	{
		SimpleSubstanceI simpleSubstance = null;

		for (int i = 0; i < this.substances.size(); i++)
		{
			SimpleSubstanceI substance = this.substances.get(i);

			if (substance.getName().equals(name))
			{
				Assert.isTrue(simpleSubstance == null);

				simpleSubstance = substance;
				break;
			}
		}

		return simpleSubstance;
	}

	public void add(SimpleSubstanceI substance)
	{
		this.substances.add(substance);
	}

	public int size()
	{
		return this.substances.size();
	}

	public SimpleSubstanceI get(int index)
	{
		return this.substances.get(index);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(this.name);

		// A newline follows the name only when substances follow, so a point with no substances
		// prints as its bare name.
		if (this.substances.isEmpty() == false)
		{
			buffer.append("\n");
		}

		for (int i = 0; i < this.substances.size(); i++)
		{
			SimpleSubstanceI substance = this.substances.get(i);
			String name = substance.getName();

			buffer.append("\t" + name + "\n");
		}

		return buffer.toString();
	}

	public String getName()
	{
		return this.name;
	}

	public GasSourceTypeI getGasSourceType()
	{
		return this.gasSourceType;
	}
}
