/*
 * Keeps, per measured substance, a flow of values over time that is created on first use with a
 * cache size of two. Received values are stored in that substance's flow and later looked up by
 * time.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCalcPoint {
	
	private final Map<MeasurableSubstanceI,SubstanceFlowI> gasFlows =
		new HashMap<MeasurableSubstanceI,SubstanceFlowI>();
	
	private static final int CACHE_SIZE = 2;

	public void storeInReceivedHistory(int time, MeasurableSubstanceI gasName, ClientValueI value) {
		SubstanceFlowI hist = getGasFlow(gasName);
		pr("Storing " + hist + " in " + this);
		hist.storeInHistory(time, value);
	}
	
	/**
	 * Looks up the value of the substance at the given time in its flow;
	 * acceptCurrent is not used.
	 */
	public ValueAtTimeI getSubstanceValue(MeasurableSubstanceI gasName, int time, boolean acceptCurrent) {
		// Returns null when the flow holds no value for that time; for an unseen substance the
		// lookup first creates an empty flow.
		ValueAtTimeI v = getGasFlow(gasName).getValue(time);
		if (v == null) {
			pr("Not able to find value at " + time + " for " + gasName + " at " + this);
		} else
			pr("At " + time + " okay (in AbstractCalcPoint.getSubstanceValue()) for substance " + gasName + " at " + this);
		return v;
	}

	private SubstanceFlowI getGasFlow(MeasurableSubstanceI gasName) {
		Assert.isFalse(gasName == null);
		SubstanceFlowI hist = gasFlows.get(gasName);
		if (hist == null) {
			// Created through the session's domain factory and kept in the map, so every later
			// call for an equal substance reuses this flow.
			hist = DomainSession.getDomainFactoryInstance().newSubstanceFlow(gasName, CACHE_SIZE);
			gasFlows.put(gasName, hist);
		}
		return hist;
	}
	
	/**
	 * Off by default, so pr prints nothing unless this is switched on.
	 */
	private static boolean DEBUG = false;
	void pr(String x) {
		if (DEBUG)
			Err.pr(x);
	}
}
