/*
 * Wraps a ThresholdChangeI to compare it with another by metric primary key and old threshold, and
 * to render it as text.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;

public class ThresholdChangeHelper 
	implements CanBeEqualI {
	private final ThresholdChangeI thresholdChange;
	
	
	public ThresholdChangeHelper(ThresholdChangeI thresholdChange) {
		this.thresholdChange = thresholdChange;
	}


	@Override
	public boolean equalsByPK(Object obj) {
		boolean out = false;
		// obj must be a ThresholdChangeI; any other type throws ClassCastException here.
		ThresholdChangeI tcCompare = (ThresholdChangeI) obj;
		if(thresholdChange.getMetricI().equalsByPK(tcCompare.getMetricI()) &&
			thresholdChange.getThreshold().equals(tcCompare.getThreshold())){
			out = true;
		}
		return out;	
	}
	
	
	public String helperToString() {
		String sep = ", ";
		// Placeholder used when the change has no metric, so the remaining fields still print.
		String out = "NULL METRIC";
		if(thresholdChange.getMetricI() != null) {
			out = thresholdChange.getMetricI().toString();
		}
		out = out + sep + thresholdChange.getThreshold() + sep + thresholdChange.getNewThreshold() 
			+ sep + thresholdChange.getUserI() + sep + thresholdChange.getChangeTime();
		return out;
	}
	
}
