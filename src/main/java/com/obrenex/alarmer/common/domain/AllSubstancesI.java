package com.obrenex.alarmer.common.domain;

/**
* Provide parsing from a string such as "yadda yadda [Algas]"
*/
public interface AllSubstancesI {

	/**
	 * Returns the substance named within the presumed text.
	 */
	public MeasurableSubstanceI parseFrom( String presumed, boolean mustBeFound );

}
