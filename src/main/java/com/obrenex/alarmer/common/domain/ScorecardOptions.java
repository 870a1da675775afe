/*
 * Supplies a fixed set of immutable flag bundles that Scorecard reads through its is... accessors.
 * Because the constructor is private, only the named constants exist.
 */
package com.obrenex.alarmer.common.domain;

/**
 * Fixed combinations of the flags that describe a kind of scorecard.
 */
public class ScorecardOptions {

	public final boolean compound;
	public final boolean greenhouse;
	public final boolean explosive;
	public final boolean detailedExplosive;
	public final boolean oxygen;
	public final boolean performance;
	
	/**
	 * Arguments follow field order (compound, greenhouse, explosive, detailedExplosive, oxygen,
	 * performance), so swapping two booleans still compiles.
	 */
	private ScorecardOptions(boolean compound,
			                 boolean greenhouse,
			                 boolean explosive,
			                 boolean detailedExplosive,
			                 boolean oxygen,
			                 boolean performance) {
		this.compound = compound;
		this.greenhouse = greenhouse;
		this.explosive = explosive;
		this.detailedExplosive = detailedExplosive;
		this.oxygen = oxygen;
		this.performance = performance;
	}
	
	
	/**
	 * Every constant except NOT_PERFORMING and NULL sets performance.
	 * Scorecard.getDefaultThreshold needs that flag before it indexes defaultThresholds, and
	 * returns null otherwise.
	 */
	public static final ScorecardOptions DETAILED_EXPLOSIVE_ONLY =
		 new ScorecardOptions(false, false, false, true, false, true);
	
	public static final ScorecardOptions EXPLOSIVE =
		new ScorecardOptions(false, false, true, true, false, true);
	
	public static final ScorecardOptions OXYGEN =
		new ScorecardOptions(false, false, false, true, true, true);

	
	public static final ScorecardOptions PERFORMING =
		new ScorecardOptions(false, false, false, false, false, true);
	
	public static final ScorecardOptions NOT_PERFORMING =
		new ScorecardOptions(false, false, false, false, false, false);
	
	public static final ScorecardOptions COMPOUND_ONLY =
		new ScorecardOptions(true, false, false, false, false, true);
	
	public static final ScorecardOptions EXPLOSIVE_COMPOUND_GREENHOUSE =
		new ScorecardOptions(true, true, false, true, false, true);
		
		
	/**
	 * Has the same flags as NOT_PERFORMING but is a separate instance, so the two differ under ==.
	 */
	public static final ScorecardOptions NULL =
		new ScorecardOptions(false, false, false, false, false, false);
}
