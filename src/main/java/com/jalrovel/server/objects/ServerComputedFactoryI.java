/*
 * Declares the single factory method that builds a ComputedI from a metric calculator, a client
 * value, timed named inputs and a uid.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.NameValueAtTimeI;

import java.util.List;

public interface ServerComputedFactoryI {
	
	public ComputedI newInstance(MetricCalculatorI metricCalculator, 
			ClientValueI clientValue, List<NameValueAtTimeI> inputs, String uid);

}
