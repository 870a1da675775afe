/*
 * Mutable record of one summarised value set for a point substance, keyed by a final id and filled
 * in through public fields.
 */
package com.jalrovel.server.business.domain;

import com.obrenex.common.utils.SeaLogger;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A summary to be put in database
 * 
 *
 */
public class Summarized {
	public final String pointSubstanceId;
	/**
	 * The min, max and average values and their times start null and stay null until a caller
	 * assigns them.
	 */
	public BigDecimal minValue = null;
	public Date minValueTime = null;
	public BigDecimal maxValue = null;
	public Date maxValueTime = null;
	public BigDecimal avgValue = null;
	
	/**
	 * inErr and isMaintenance both default to false.
	 */
	public boolean inErr = false;   
	
	public boolean isMaintenance = false;  

	public Summarized(String pointSubstanceId) {
		super();
		this.pointSubstanceId = pointSubstanceId;
	}

	@Override
	public String toString() {
		// Prints the id, the average and both times, but not the min or max values themselves.
		return pointSubstanceId +
				", " + avgValue
				+ ", " + SeaLogger.format(minValueTime)
				+ ", " + SeaLogger.format(maxValueTime);
	}
}
