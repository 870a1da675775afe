package com.obrenex.alarmer.common.domain;

/**
* Attaches attributes to a AbstractMeasurableSubstance
*/
public interface AttributedSubstanceI extends MeasurableSubstanceI {

	/**
	 * getMeasurableSubstanceI returns the substance these attributes are attached to.
	 */
	public boolean							isHidden();
	public MeasurableSubstanceI			getMeasurableSubstanceI();
}
