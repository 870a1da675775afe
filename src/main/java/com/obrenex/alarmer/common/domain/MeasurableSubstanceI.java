package com.obrenex.alarmer.common.domain;

/**
 * The reason that this has no diluent boolean is because any substance acting as a diluent
 * will usually and should be expected to be put also as a 'normal' substance the proper way 
 */
public interface MeasurableSubstanceI {

	public String getName();
	
	public int getCacheSize();
	
	/**
	 * Kept apart from getName so callers can ask for either name.
	 */
	public String getPhysicalName();
}
