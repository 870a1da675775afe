/*
 * Hands out demo and test data, each built on the first call and then cached in a field, so later
 * calls return the cached instance whatever arguments they pass.
 */
package com.jalrovel.server.store.orm;

import com.obrenex.alarmer.common.domain.DemoDataFactoryI;
import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.alarmer.common.domain.TestDataI;
import com.obrenex.common.utils.Err;

public class SmartgasDemoDataFactory implements DemoDataFactoryI {
	private TestDataI testInstance;
	private DemoDataI demoInstance;
	@Override public DemoDataI getInstanceFromExternalFile (String fileName, 
			int numThresholds) {
		DemoDataI dd = null;
		if (demoInstance == null) {
			dd = new ImportedDemoData (fileName, numThresholds);
			demoInstance = dd;
		} else {
			dd = demoInstance;
		}
		return dd;
	}
	@Override public TestDataI getInstanceInternally (String population, 
			int numThresholds) {
		TestDataI dd = null;
		if (testInstance == null) {
			// Only "GG_RT" and "OPC_RT" are recognised; any other string goes to Err.error, and no
			// instance is cached.
			if (population.equals ("GG_RT")) {
				dd = new GG_RT_DemoData ();
			} else if (population.equals ("OPC_RT")) {
				dd = new OPC_RT_DemoData ();				
			} else {
				Err.error ("Must specify a recognised population String, not: <" + 
						population + ">");
			}
			if (dd != null) {
				dd.setNumThresholds (numThresholds);
				dd.doPopulation ();
				testInstance = dd;
			}
		} else {
			dd = testInstance;
		}
		return dd;
	}
}
