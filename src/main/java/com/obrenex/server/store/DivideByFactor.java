/*
 * Divides a numeric register value by the configured factor at DECIMAL_PLACES precision and
 * returns the result as plain text. For example, "2500" with factor "1000" yields 2.5.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class DivideByFactor extends ByFactor {

	public DivideByFactor(String logicalName, String knownNumber) {
		super(logicalName, knownNumber);
	}

	/**
	 * Hook for subclasses to adjust the quotient, and returning null makes execute return null.
	 */
	BigDecimal adjustOutputValue(BigDecimal outputValueReading) {
		return outputValueReading;
	}

	@Override
	public String execute(String registerValueStr) {
		String returnee = null;
		BigDecimal inputValue = Utils.createBigDecimal(registerValueStr, DECIMAL_PLACES);
		// When createBigDecimal yields null, execute returns null.
		if ( inputValue != null ) {
			BigDecimal outputValue1 = Utils.decimalDivide(inputValue, this.factorNumber, DECIMAL_PLACES);
			BigDecimal outputValue2 = adjustOutputValue(outputValue1);
			if ( outputValue2 != null ) {
				returnee = outputValue2.toPlainString();
			}
		}
		return returnee;
	}
}
