package com.obrenex.alarmer.common.domain;

/**
 * List of info strings.
 */
public interface TARPSInfosDOI {	
	public int size();
	
	public String get(int idx);
	
	/**
	 * Sets at the given index rather than appending.
	 */
	public void add(int idxToSet, String tarpsInfo);
	

}
