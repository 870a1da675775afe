/*
 * Wraps one SamplePointI to answer questions about it: whether it may raise alarms, judged purely
 * by its name, and which metrics are current, found through the single map point whose end time is
 * still null. getCurrentMetricIs calls getCurrentMapPoint, which calls getCurrentMapPoints, so the
 * one-current-map-point assertion runs on every metrics lookup.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.server.store.TubeBundleKeys;

import java.util.ArrayList;
import java.util.List;

public class SamplePointHelper 
		implements CanBeEqualI {
	private final SamplePointI samplePoint;
	
	
	public SamplePointHelper(SamplePointI samplePoint) {
		this.samplePoint = samplePoint;
		
	}
	
	
	public boolean isAlarmable() {
		boolean isAlarmable = true;
		// Only an exact, case-sensitive match against either of these two TubeBundleKeys names
		// turns alarming off; every other name stays alarmable.
		if(samplePoint.getName().equals(TubeBundleKeys.BAG_SAMPLING_ITEM_NAME)
				|| samplePoint.getName().equals(TubeBundleKeys.CALIBRATION_VALIDATING_ITEM_NAME)) {
			isAlarmable = false;
		}
		return isAlarmable;
	}
	
	
	public List<MetricI> getCurrentMetricIs() {
		List<MetricI> out;
		
		MapPointI mapPoint = getCurrentMapPoint();
		if(mapPoint != null) {
			out = mapPoint.getMetricIs();
		}else {
			// With no open map point the caller gets a fresh empty list rather than null.
			out = new ArrayList<MetricI>();		
		}
		return out;
	}
	
	
	private List<MapPointI> getCurrentMapPoints() {
		List<MapPointI> mapPoints = new ArrayList<MapPointI>();
		List<MapPointI> allMapPoints = samplePoint.getMapPointIs();
		for(int i = 0; i < allMapPoints.size(); i++) {
			MapPointI mapPoint = allMapPoints.get(i);
			if(mapPoint.getEndTime() == null) {
				// A null end time marks a map point as current; finding a second one trips this
				// assertion before it is added.
				Assert.isTrue(mapPoints.isEmpty(), "Only expect there to be one current mapPoint for " +
						"samplePoint " + samplePoint.getName());
				mapPoints.add(mapPoint);
			}			
		}
		return mapPoints;
	}
	
	
	private MapPointI getCurrentMapPoint() {
		MapPointI mapPoint = null;
		List<MapPointI> currentMapPoints = getCurrentMapPoints();
		if(!currentMapPoints.isEmpty()) {
			mapPoint = currentMapPoints.get(0);
		}
		return mapPoint;
	}

	
	@Override
	public boolean equalsByPK(Object obj) {
		Err.stack();

		return false;
	}
	
	
	public String helperToString() {
		String sep = ", ";
		return samplePoint.getName() + sep + samplePoint.getGasSourceType();
	}

}
