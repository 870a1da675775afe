/*
 * Adds oxidizer, explosive and always-in-PPM flags to a measurable substance.
 */
package com.obrenex.alarmer.common.domain;

public interface MeasurableGasI extends MeasurableSubstanceI {

	boolean isOxidizer();
	
	boolean isExplosive();
	
	boolean isAlwaysInPPM();
}
