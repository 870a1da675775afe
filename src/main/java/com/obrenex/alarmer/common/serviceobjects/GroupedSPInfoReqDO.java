/*
 * Describes a point entry that belongs to a named group, adding a group name and point attributes
 * to what SPInfoReqDO already holds. Instances come only from the static newInstance factory,
 * which returns them typed as SPInfoDOI. isGrouped answers true for every instance.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.servicedoi.GroupedSPInfoDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfoDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.util.List;

public class GroupedSPInfoReqDO extends SPInfoReqDO implements GroupedSPInfoDOI {
    /**
     * Named in the constructor's assertion message, so that a missing pointAttributes directs the
     * reader to that list file.
     */
    public static final String GROUPORDER_FILENAME = "sc-s_grouporder.lst";
    
	private final String groupName;
	private final PointAttributesI pointAttributes;
	
	/**
	 * The constructor is private, so this factory is the only way to build an instance, and the
	 * result is typed as SPInfoDOI rather than as this class.
	 */
	public static final SPInfoDOI newInstance(String physicalName, 
											  GasSourceTypeI gasSourceType, 
											  String groupName,
											  PointAttributesI pointAttributes,
											  boolean alarmable) {
		return new GroupedSPInfoReqDO(physicalName, gasSourceType, groupName, pointAttributes, alarmable);
	}


	private GroupedSPInfoReqDO(String physicalName, 
							   GasSourceTypeI gasSourceType, 
							   String groupName,
							   PointAttributesI pointAttributes,
							   boolean alarmable) {
		super(physicalName, gasSourceType, alarmable);
		// pointAttributes must be non-null or the assertion fails. groupName gets no check and may
		// be null.
		Assert.notNull(pointAttributes, 
					   "No pointAttributes for <" + physicalName + ">. See " + GROUPORDER_FILENAME);
		this.pointAttributes = pointAttributes;
		this.groupName = groupName;
	}
	
	@Override
	public boolean isGrouped() {
		return true;
	}
	
	public String getGroupName() {
		return this.groupName;
	}
	
	@Override
	public PointAttributesI getPointAttributes() {
		return this.pointAttributes;
	}
	
	/**
	 * Builds the listing text through Utils.stringifyList.
	 */
	public static String format (List<GroupedSPInfoReqDO> listIn) {
		return Utils.stringifyList(listIn);
	}
}
