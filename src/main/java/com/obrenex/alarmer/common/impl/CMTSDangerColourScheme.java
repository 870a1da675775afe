/*
 * Colour scheme labelled "CMTS". The catastrophic, extreme, severe and veryHigh levels come from
 * DangerConstants, and the default is white. high and moderateLow are not part of this scheme:
 * they report an error through Err.error and return null.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.common.utils.Err;

import java.awt.Color;

class CMTSDangerColourScheme extends DangerColourScheme {

	@Override
	public Color catastrophic() {
		return DangerConstants.CMTS_CATASTROPHIC;
	}

	@Override
	public Color extreme() {
		return DangerConstants.CMTS_EXTREME;
	}

	@Override
	public Color severe() {
		return DangerConstants.CMTS_SEVERE;
	}

	@Override
	public Color veryHigh() {
		return DangerConstants.MY_PURE_BLUE;
	}

	@Override
	public Color high() {
		Err.error("Not used");
		return null;
	}

	@Override
	public Color moderateLow() {
		Err.error("Not used");
		return null;
	}

	@Override
	public Color initDefault() {
		return java.awt.Color.WHITE;
	}

	@Override
	public String toString() {
		return "CMTS";
	}
}
