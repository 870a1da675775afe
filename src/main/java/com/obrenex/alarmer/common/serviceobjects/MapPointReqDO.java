/*
 * Carries one map point of a request: a display name, a physical name, optional point and label
 * coordinates, and two lists, one of changed metrics and one of okayed thresholds. Two factories
 * serve two uses. The coordinate factory fills x, y, labelX and labelY and starts both lists
 * empty. The list factory takes the lists and leaves all four coordinates null. Because validate
 * checks that each coordinate is set, its checks can only pass for points built with coordinates.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.ChangedMetricI;
import com.obrenex.alarmer.common.domain.ChangedThresholdsOkayedI;
import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.servicedoi.MapPointDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapPointReqDO implements Serializable, MapPointDOI
{
	private final DisplayNameI displayName;
	private final String physicalName;
	private Float x;
	private Float y;
	private Float labelX;
	private Float labelY;
	private final List<ChangedMetricI> itsMetrics;
	/**
	 * Starts empty, but the list constructor replaces it with the caller's list, which is not
	 * checked and may be null, as hasOkayedMetricNames allows.
	 */
	private List<ChangedThresholdsOkayedI> okayedMetricNames = new ArrayList<ChangedThresholdsOkayedI>();

	/**
	 * First requires a non-blank display string, naming the point by its physical name when that
	 * string is missing. Then it requires each of x, y, labelX and labelY to be set.
	 */
	public void validate()
	{
		Assert.isFalse(Utils.isBlank(this.displayName.getDisplayNameStr()), "No displayName for: " + this.displayName.getPhysicalName());
		Assert.notNull(this.x, "No x on " + this.displayName.toDisplay());
		Assert.notNull(this.y, "No y on " + this.displayName.toDisplay());
		Assert.notNull(this.labelX, "No labelX on " + this.displayName.toDisplay());
		Assert.notNull(this.labelY, "No labelY on " + this.displayName.toDisplay());
	}

	/**
	 * For a placed point: the metric list starts empty and okayedMetricNames keeps its empty
	 * default.
	 */
	public static MapPointDOI newInstance(DisplayNameI displayName, String physicalName, Float x, Float y, Float labelX, Float labelY)
	{
		return new MapPointReqDO(displayName, physicalName, x, y, labelX, labelY);
	}

	/**
	 * For a metrics update: physicalName is read from displayName instead of being passed in, and
	 * both lists are kept as given.
	 */
	public static MapPointDOI newInstance(DisplayNameI displayName, List<ChangedMetricI> itsMetrics, List<ChangedThresholdsOkayedI> okayedMetricNames)
	{
		return new MapPointReqDO(displayName, displayName.getPhysicalName(), itsMetrics, okayedMetricNames);
	}

	private MapPointReqDO(DisplayNameI displayName, String physicalName, Float x, Float y, Float labelX, Float labelY)
	{
		this.displayName = displayName;
		this.physicalName = physicalName;
		this.itsMetrics = new ArrayList<ChangedMetricI>();

		this.x = x;
		this.y = y;
		this.labelX = labelX;
		this.labelY = labelY;
	}

	private MapPointReqDO(DisplayNameI displayName, String physicalName, List<ChangedMetricI> itsMetrics, List<ChangedThresholdsOkayedI> okayedMetricNames)
	{
		this.displayName = displayName;
		this.physicalName = physicalName;
		// Stored by reference, so later addItsMetric or addOkayedMetricName calls also change the
		// caller's list.
		this.itsMetrics = itsMetrics;
		this.okayedMetricNames = okayedMetricNames;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("displayName: <" + this.displayName.getDisplayNameStr() + ">, physicalName: <" + this.physicalName + ">");

		// Each metric's own toString is appended straight after the names, with no separator
		// between entries.
		for (int i = 0; i < this.itsMetrics.size(); i++)
		{
			buffer.append(this.itsMetrics.get(i));
		}

		return buffer.toString();
	}

	public DisplayNameI getDisplayName()
	{
		return this.displayName;
	}

	public String getPhysicalName()
	{
		return this.physicalName;
	}

	public Float getX()
	{
		return this.x;
	}

	public Float getY()
	{
		return this.y;
	}

	public Float getLabelX()
	{
		return this.labelX;
	}

	public Float getLabelY()
	{
		return this.labelY;
	}

	/**
	 * Returns the live list, so changes made through it show in this object.
	 */
	public List<ChangedThresholdsOkayedI> getOkayedMetricNamesList()
	{
		return this.okayedMetricNames;
	}

	public List<ChangedMetricI> getItsMetricsList()
	{
		return this.itsMetrics;
	}

	public int getOkayedMetricNamesSize()
	{
		return this.okayedMetricNames.size();
	}

	public ChangedThresholdsOkayedI getOkayedMetricName(int index)
	{
		return this.okayedMetricNames.get(index);
	}

	public int getItsMetricsSize()
	{
		return this.itsMetrics.size();
	}

	public ChangedMetricI getItsMetric(int index)
	{
		return this.itsMetrics.get(index);
	}

	public void addOkayedMetricName(ChangedThresholdsOkayedI okayedMetricName)
	{
		this.okayedMetricNames.add(okayedMetricName);
	}

	public void addItsMetric(ChangedMetricI itsMetric)
	{
		this.itsMetrics.add(itsMetric);
	}

	/**
	 * True whenever a list is held, even an empty one; only a null list passed to the list factory
	 * makes it false.
	 */
	public boolean hasItsMetrics()
	{
		return this.itsMetrics != null;
	}

	public boolean hasOkayedMetricNames()
	{
		return this.okayedMetricNames != null;
	}
}
