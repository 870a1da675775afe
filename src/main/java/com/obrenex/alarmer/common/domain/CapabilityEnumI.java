package com.obrenex.alarmer.common.domain;

/**
Enumeration services, ie. can give a name */
public interface CapabilityEnumI extends CapabilityI {

	/**
	 * Name as a single string; splitName may return no tokens.
	 */
	public String getName();

	/** Not covering this yet. May be no tokens. Only covers for now how it looks
	*/
public String[] splitName( int maxLength );

}
