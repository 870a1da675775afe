/*
 * Supplies fire-danger colours for DangerColourScheme: each danger level returns its FIRE constant
 * from DangerConstants, initDefault returns plain white, and toString gives the scheme's display
 * label. It keeps no state, so all instances return identical colours.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;

import java.awt.Color;

class FireDangerColourScheme extends DangerColourScheme {

	@Override
	public Color catastrophic() {
		return DangerConstants.FIRE_CATASTROPHIC;
	}

	@Override
	public Color extreme() {
		return DangerConstants.FIRE_EXTREME;
	}

	@Override
	public Color severe() {
		return DangerConstants.FIRE_SEVERE;
	}

	@Override
	public Color veryHigh() {
		return DangerConstants.FIRE_VERY_HIGH;
	}

	@Override
	public Color initDefault() {
		return Color.WHITE;
	}

	@Override
	public Color high() {
		return DangerConstants.FIRE_HIGH;
	}

	@Override
	public Color moderateLow() {
		return DangerConstants.FIRE_MODERATE_LOW;
	}

	@Override
	public String toString() {
		return "Australian Fire Danger";
	}
}
