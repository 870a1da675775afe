package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Assert;

import java.awt.Color;

/**
 * One colour per danger level, plus a colour for the initial default state.
 */
public abstract class DangerColourScheme {
	public abstract Color catastrophic();
	public abstract Color extreme();
	public abstract Color severe();
	public abstract Color veryHigh();
	public abstract Color high();
	public abstract Color moderateLow();
	public abstract Color initDefault();
	/**
	 * Matches against the scheme the factory reports as current, not against this instance. The
	 * first level that matches wins, so if two levels share a colour the earlier name is returned.
	 * high and moderateLow come last, as schemes that do not use them raise an error there.
	 * colour must be non-null.
	 */
	public String describeColour(final Color colour,final DangerColourSchemeFactoryI dangerColourSchemeFactory) {
		String description = null;
		if (colour.equals(dangerColourSchemeFactory.getCurrent().catastrophic())) {
			description = "catastrophic";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().extreme())) {
			description = "extreme";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().severe())) {
			description = "severe";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().veryHigh())) {
			description = "veryHigh";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().initDefault())) {
			description = "initDefault";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().high())) {
			description = "high";
		}
		else if (colour.equals(dangerColourSchemeFactory.getCurrent().moderateLow())) {
			description = "moderateLow";
		}
		// A colour that matches none of the levels checked above fails here rather than returning
		// null.
		Assert.isFalse(description==null,"Colour "+colour+" is not in "+dangerColourSchemeFactory.getCurrent());
		return description;
	}
}
