/*
 * Holds metric calculators in two lists split by visibility. Each add asserts that the
 * calculator's isVisible() matches the list it joins. Only the visible list can be sorted.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Calculators {

	private final List<MetricCalculatorI> visibleCalculators = new ArrayList<MetricCalculatorI>();
	private final List<MetricCalculatorI>  hiddenCalculators = new ArrayList<MetricCalculatorI>();

	public void             			addVisible( MetricCalculatorI metricRepoCalculator ) {
		Assert.isTrue( metricRepoCalculator.isVisible() );
		visibleCalculators.add( metricRepoCalculator ); }
	public void             			addHidden( MetricCalculatorI metricRepoCalculator ) {
		Assert.isFalse( metricRepoCalculator.isVisible() );
		hiddenCalculators.add( metricRepoCalculator );	}
	/**
	 * Sorts in place by natural order, so MetricCalculatorI must be Comparable, and the list from
	 * getVisibles reflects the new order.
	 */
	public void             			sortVisibles() {
		Collections.sort( visibleCalculators );			}
	public boolean				 			visiblesIsEmpty()
		{ return visibleCalculators.isEmpty(); }
	/**
	 * Returns the internal list itself, so additions made through it skip the visibility
	 * assertion.
	 */
	public List<MetricCalculatorI>  	getVisibles()
			{ return visibleCalculators; }
	public boolean				 			hiddensIsEmpty()
		{ return hiddenCalculators.isEmpty(); }
	public List<MetricCalculatorI>  	getHiddens()
			{ return hiddenCalculators;  }
}
