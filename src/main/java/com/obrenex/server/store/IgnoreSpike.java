/*
 * Filters a numeric stream, passing each value through as plain text unless Utils judges its
 * change from the previous value too large. In that case it logs the value and returns null.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.Date;

public class IgnoreSpike extends Calc {

	private static final BigDecimal TWO = Utils.createBigDecimal("2", DECIMAL_PLACES);
	
	private BigDecimal previousNumber;
	
	public IgnoreSpike(String logicalKeyName) {
		super(logicalKeyName);
		Err.pr("IgnoreSpike created for " + logicalKeyName);
	}

	@Override
	public String execute(String inputText) {
		
		String result = null;
		BigDecimal number = Utils.createBigDecimal(inputText, DECIMAL_PLACES); 

		// A null parse result leaves previousNumber untouched and returns null.
		if (number != null) {

			if (previousNumber == null) {
				result = number.toPlainString();
			} else {
				
				if (Utils.isAbsoluteChangeGreaterThanLowestAbsoluteValue(previousNumber, number)) {
					Err.pr("For " + logicalKeyName + " " + number.toPlainString() + " is more than twice or less than half the previous: " + previousNumber.toPlainString() + ", at " + SeaLogger.format(new Date()));
				} else {
	        		result = number.toPlainString();
				}
			}
				
			// Updated even for rejected values, so after 10 and then a rejected 25, the next 26 is
			// compared with 25, not 10.
			previousNumber = number;
		}
				
		return result; 
	}

}
