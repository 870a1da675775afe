package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;

import java.awt.Color;

/**
 * A Performance is internal (and related to external if, for example, 
 * some external performance systems only has three colours in which case 
 * the descriptions are more meaningful (e.g. 'unacceptable' could represent 
 * both red and purple). Otherwise they are just descriptions.
 * 
 * The Performance system must have no graphical references although it normally has colours. 
 */
public abstract class Performance implements PerformanceI, Comparable {
	
	/**
	 * Higher ordinals are worse. Above 1 counts as worse than bad, and the threshold is ordinal
	 * minus one, e.g. ordinal 3 gives threshold 2.
	 */
	public final int ordinal;
	private final String name;
	private final Color colour;
	private final String colourDescription; // FIXME Drop and use description from TARPs
	
	protected Performance(String name, int ordinal, Color colour, String colourDescription) {
		this.name = name;
		this.ordinal = ordinal;
		this.colour = colour;
		this.colourDescription = colourDescription;
	}
	
	@Override
	abstract public Color getReliefColour(); // FIXME Drop this so we can get the info from the perf colour
	abstract public String getTARPsDescription();
	
	/**
	 * Been in the good state and then something strange occurred, i.e. worse than rare.
	 * This doesn't distinguish strange from very strange though (that would be a matter 
	 * for the alarm engine).
	 * 
	 * @return true if the ordinal is above 1 
	 */
	@Override
	public boolean isWorseThanBad() {
		return this.ordinal > 1;
	}
	
	@Override
	public boolean isWorseThan(PerformanceI other) {
		// Anything counts as worse than a null other. Otherwise this relies on the subclass
		// compareTo.
		boolean result = false;
		if(other == null) {
			result = true;
		} else if( this.compareTo(other) > 0) { // Might be a class cast exception here but it shouldn't ever happen
			result = true;
		}
		return result;
	}
	
	@Override
	public boolean isBetterThan(PerformanceI other) {
		// Returns false for a null other and when compareTo gives zero, so equal performances are
		// neither better nor worse.
		boolean result = true;
		if(other == null) {
			result = false;
		} else if(this.compareTo(other) >= 0) { // Might be a class cast exception here but it shouldn't ever happen
			result = false;
		}
		return result;
	}
	
	@Override
	public String toString() {
		return this.getName();
	}
	
	public String getName() {
		return name;
	}

	@Override
	public Color getColour() {
		return colour;
	}
	
	@Override
	public String getColourDescription() {
		return colourDescription;
	}

	@Override
	public int getThreshold() {
		return ordinal - 1;
	}
}
