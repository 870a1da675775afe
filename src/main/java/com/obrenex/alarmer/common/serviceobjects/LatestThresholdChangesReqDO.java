/*
 * Collects ThresholdChange records in insertion order and lets callers look one up by its display
 * name string. Each ThresholdChange is a mutable holder whose public fields the caller fills in.
 * Its validate method checks that every checked field was set, and it treats -99 in alarmPoint as
 * the not-set marker. getThresholdChanges returns the backing list itself, so edits made through
 * it show in size, lookup and toString.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LatestThresholdChangesReqDO implements Serializable {
	
	public static class ThresholdChange implements Serializable {
		public DisplayNameI displayName;
    	public String        physicalName;
    	public String        metricName;
    	/**
    	 * -99 marks an alarm point that has not been set, and validate fails while it remains.
    	 */
    	public Integer       alarmPoint = -99;
    	public String        latestUser;
    	public String        latestTime;
    	
    	/**
    	 * Checks run in field order and stop at the first one that fails. displayName and
    	 * physicalName must be non-blank, while metricName, latestUser and latestTime only need to
    	 * be non-null.
    	 */
    	public void validate() {
    		Assert.isFalse(Utils.isBlank(displayName), "No displayName");
    		Assert.isFalse(Utils.isBlank(physicalName), "No physicalName");
    		Assert.notNull(metricName, "No metricName");
    		Assert.isFalse(alarmPoint == -99, "No alarmPoint");
    		Assert.notNull(latestUser, "No latestUser");
    		Assert.notNull(latestTime, "No latestTime");
    	}
    	
    	@Override
    	public String toString() {
    		StringBuffer sb = new StringBuffer();
    		sb.append("displayName: <" + displayName + ">");
    		sb.append(", physicalName: <" + physicalName + ">");
    		sb.append(">, latestUser: <" + latestUser + ">");
    		sb.append(">, latestTime: <" + latestTime + ">");
    		
    		return sb.toString();
    	}
	}

	private List<ThresholdChange> recentChanges = new ArrayList<>();
	
	public void addThresholdChange(ThresholdChange ndoi) {
		recentChanges.add(ndoi);
	}
	
	public List<ThresholdChange> getThresholdChanges() {
		return recentChanges;
	}
	
	/**
	 * @param displayName
	 * @return The first threshold in the list with this displayName, or null if not found.
	 */
	public ThresholdChange getThresholdChange(String displayName) {
		// Every entry needs a non-null displayName, because getDisplayNameStr is called on it.
		ThresholdChange ndoiOut = null;
		
		// The list is scanned from the front, so when names are duplicated the earliest entry
		// added wins. For example, entries A, B, A return the first A.
		for (int indx = 0; indx < recentChanges.size(); indx++) {
			ThresholdChange ndoi = recentChanges.get(indx);
			if (ndoi.displayName.getDisplayNameStr().equals(displayName)) {
				ndoiOut = ndoi;
				break;
			}
		}
		return ndoiOut;
	}
	
	public int size() {
		return recentChanges.size();
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("LatestThresholdChangesReqDO of size " + size() + "\n");
		
		// Each entry goes on its own tab-indented line, after a header line that gives the count.
		for (int indx = 0; indx < recentChanges.size(); indx++) {
			ThresholdChange ndoi = recentChanges.get(indx);
			sb.append("\tthresholdChange: " + ndoi + "\n");
		}
		
		return sb.toString();
	}
}
