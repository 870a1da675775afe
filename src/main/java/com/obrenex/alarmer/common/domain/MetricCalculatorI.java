/*
 * Declares a per-point metric calculator. It takes substance values as inputs and computes a value
 * either per tick index or from inputs in a set order. It keeps a history of client values and
 * serves display items, last values, emergencies and alarm thresholds, most of them filtered by an
 * ErrorOnI. It extends raw Comparable, so each implementation decides how calculators are ordered.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface MetricCalculatorI extends Comparable {

	public CalcPointI getClientSamplePoint();

	public SimpleMetricI getMetric();

	public boolean isDisplayed();

	public String formGraphId();

	String formPhysicalGraphId();

	void setSubstanceValue(MeasurableSubstanceI meas, ValueAtTimeI maxValAtTime);

	void clearInputs();

	/**
	 * For tick values (i.e. non-last parts of the map point collect data batch). 
	 * The idx must correspond
	 */
	ValueAtTimeI doIdxCalculation(int idx);

	/** 
	 * Inputs are in the same order as in {@link #getInputs()}
	 */
	ValueAtTimeI doCalculation(ValueAtTimeI[] inputs);
	List<NameValueAtTimeI> getInputs();
	
	List<String> getPhysicalSubstanceNames();
	
	List<String> getSubstanceNames();

	boolean isCompound();
	
	/* Inputs as will be displayed. The average (equals calcInputs in instantaneous case)*/
	ValueAtTimeI[] orderInputs(NameValueAtTimeI[] calcInputs);

	/**
	 * Works on plain named values, not timed ones, and returns a bare BigDecimal.
	 */
	BigDecimal calculate(NameValueI[] collectedValues);

	void storeInCalculationsHistory(ClientValueI normallyNamedClientValue);

	List<DisplayValueI> getDisplayItems(ErrorOnI what);

	boolean isWorthUpdatingDisplay();

	ValueAtTimeI getItemByTickIdx(int index, ErrorOnI errorOn);

	ValueAtTimeI getLastItemByTime(ErrorOnI what);

	ClientValueI getLastClientValue(ErrorOnI errorOn);

	ValueAtTimeI[] getUnAcknowledgedEmergencies(ErrorOnI errorOn);

	/**
	 * Pairs with getUnAcknowledgedEmergencies and uses the same ErrorOnI filter.
	 */
	void acknowledgeAllEmergencies(ErrorOnI errorOn);

	boolean isIsolated();

	boolean isPerformance();

	void setIsolated(boolean b);

	Date getBeginTime();

	Date getEndTime();

	/**
	 * Returns a raw Object array. The flag chooses whether performance is reported as a number.
	 */
	Object[] collectData(ErrorOnI errorOn,
			boolean reportPerformanceAsNumeric);

	Object collectHighestIdxValue(ErrorOnI errorOn, boolean reportPerformanceAsNumeric);

	PerformanceI ascertainPerformanceFromValue(ValueAtTimeI valAtTime);

	/**
	 * Thresholds are keyed by an Integer number, and setAlarmThreshold stores under the same key.
	 */
	ChangedThresholdPointI getAlarmThreshold(Integer alarmThresholdNumber);

	void setAlarmThreshold(Integer alarmThresholdNumber,
			ChangedThresholdPointI alarmThreshold);

	Boolean getThresholdsOkayed();

	void setThresholdsOkayed(Boolean thresholdsOkayed);

	boolean requireAveragesForPhysicalSubstances();

	boolean isUsingTwo();

	boolean isVisible();
}
