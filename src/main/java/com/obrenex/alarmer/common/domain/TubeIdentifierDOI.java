package com.obrenex.alarmer.common.domain;

/**
 * Raw Comparable, so compareTo takes an Object.
 */
public interface TubeIdentifierDOI extends Comparable {
	
	/**
	 * @return name by which the tube is known to the client.
	 */
	public String getName();

	public int getInstanceIdx();

	public int getTubeNum();
	
	
	/**
	 * @return error message
	 */
	public String getErrMsg();
	
}
