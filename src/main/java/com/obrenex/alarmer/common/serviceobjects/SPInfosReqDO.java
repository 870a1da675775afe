/*
 * Collects sample-point descriptions for one gas source. Each point added is logged through
 * Err.pr. The list can be reordered in place with a comparator and read back by index or as a list
 * of names.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.servicedoi.SPInfoDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfosDOI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SPInfosReqDO implements Serializable, SPInfosDOI
{
	private final GasSourceTypeI gasSrc;
	private List<SPInfoDOI> samplePoints = new ArrayList<SPInfoDOI>();

	public static SPInfosDOI newInstance(final GasSourceTypeI gasSrc)
	{
		return new SPInfosReqDO(gasSrc);
	}

	private SPInfosReqDO(final GasSourceTypeI gasSrc)
	{
		this.gasSrc = gasSrc;
	}

	public GasSourceTypeI getPropertyFileCameFrom(String samplePointName)
	{
		Err.stack("Need a map in here so that for every sP we know which property file it originally came from");

		return null;
	}

	/**
	 * Builds a new list of names in the current order, so editing it does not touch the held
	 * points.
	 */
	public List<String> getNames()
	{
		List names = new ArrayList();

		for (int i = 0; i < this.samplePoints.size(); i++)
		{
			names.add(this.samplePoints.get(i).getName());
		}

		return names;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// One point per line, each written by its own toString.
		for (int i = 0; i < this.samplePoints.size(); i++)
		{
			SPInfoDOI samplePoint = this.samplePoints.get(i);

			buffer.append(samplePoint + "\n");
		}

		return buffer.toString();
	}

	/**
	 * Logs each addition under the AppNote.SAMPLE_POINT_BEING_ADDED note, using the point's
	 * toString.
	 */
	public void add(SPInfoDOI samplePoint)
	{
		this.samplePoints.add(samplePoint);

		Err.pr(AppNote.SAMPLE_POINT_BEING_ADDED, "Adding sP from property file: <" + samplePoint + ">");
	}

	public int size()
	{
		return this.samplePoints.size();
	}

	public SPInfoDOI get(int index)
	{
		return this.samplePoints.get(index);
	}

	/**
	 * Sorts the held list itself, so afterwards any index passed to get refers to the new order.
	 */
	public void sort(Comparator<SPInfoDOI> comparator)
	{
		Collections.sort(this.samplePoints, comparator);
	}

	public GasSourceTypeI getGasSrc()
	{
		return this.gasSrc;
	}
}
