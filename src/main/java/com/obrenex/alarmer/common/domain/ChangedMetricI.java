/*
 * Named holder of three threshold points, numbered 1 to 3, each read and replaced through its own
 * getter and setter.
 */
package com.obrenex.alarmer.common.domain;

/**
* The calibration-time-dependent reference quantity within a Scorecard
*/
public interface ChangedMetricI {

	public String getName();
	public ChangedThresholdPointI getThresholdPoint1();
	public ChangedThresholdPointI getThresholdPoint2();
	public ChangedThresholdPointI getThresholdPoint3();
	public void setThresholdPoint1( ChangedThresholdPointI thresholdPoint1 );
	public void setThresholdPoint2( ChangedThresholdPointI thresholdPoint2 );
	public void setThresholdPoint3( ChangedThresholdPointI thresholdPoint3 );

}
