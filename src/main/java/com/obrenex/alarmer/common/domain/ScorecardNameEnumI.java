package com.obrenex.alarmer.common.domain;

/**
 * Marker interface implemented by scorecards.
 */
public interface ScorecardNameEnumI {

	
}
