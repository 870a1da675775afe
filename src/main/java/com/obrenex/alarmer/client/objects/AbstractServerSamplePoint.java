/*
 * Holds the fixed description of a sample point as the client sees it: its name, group, point
 * attributes, gas source type, whether it can raise alarms, and the substances it samples. Points
 * compare by name through compareTo and print as their name.
 */
package com.obrenex.alarmer.client.objects;

import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractServerSamplePoint implements Comparable {
	final String name;
	final boolean alarmable;
	final String groupName;
	final PointAttributesI pointAttributes;
	final GasSourceTypeI gasSourceType;
    final List<AttributedSubstanceI> substancesSampling;

    /**
     * Used where no values are known: every reference is null except the substance list, which
     * starts empty so callers can iterate over it without a null check.
     */
    protected AbstractServerSamplePoint() {
		name = null;
		alarmable = false;
		groupName = null;
		pointAttributes = null;
		gasSourceType = null;
		substancesSampling = new ArrayList<>();
    }

    /**
     * Leaves groupName and pointAttributes null; the given list is stored by reference, so later
     * changes made by the caller show through getSubstancesSampling.
     */
    public AbstractServerSamplePoint(final String name,
    		final List<AttributedSubstanceI> substancesSampling, GasSourceTypeI gasSourceType, boolean alarmable) {
		super();
		this.name = name;
		this.alarmable = alarmable;
		this.groupName = null;
		this.pointAttributes = null;
		this.gasSourceType = gasSourceType;
		this.substancesSampling = substancesSampling;
    }

    public AbstractServerSamplePoint(final String name, final String groupName,
			final PointAttributesI pointAttributes, final List<AttributedSubstanceI> substancesSampling,
			GasSourceTypeI gasSourceType, boolean alarmable) {
		this.name = name;
		this.alarmable = alarmable;
		this.groupName = groupName;
		this.pointAttributes = pointAttributes;
		this.gasSourceType = gasSourceType;
		this.substancesSampling = substancesSampling;
	}

	public String getName() {
		return name;
	}
	public boolean isAlarmable() {
		return alarmable;
	}
	public String getGroupName() {
		return groupName;
	}
	public PointAttributesI getPointAttributes() {
		return pointAttributes;
	}
    public List<AttributedSubstanceI> getSubstancesSampling() {
        return substancesSampling;
    }
    public GasSourceTypeI getGasSourceType() {
		return gasSourceType;
	}
	/**
	 * Passes the other point's name first and this one's second; an argument that is not an
	 * AbstractServerSamplePoint throws ClassCastException.
	 */
	@Override public int compareTo(Object o) {
		return Utils.compareTo(((AbstractServerSamplePoint) o).getName(), getName());
	}
	@Override public String  toString() {
		return name;
	}
}
