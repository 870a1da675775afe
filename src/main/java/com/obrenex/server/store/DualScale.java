/*
 * Maps a raw register value onto one of two output ranges. execute stores whether the reading
 * flags the high range, then passes the register value to the inherited Scale path. The overridden
 * scale reads the flag that execute last stored, so execute must run before scale for each
 * reading.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.RegisterReadingI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class DualScale extends Scale {

	private BigDecimal highRangeLowOutput;
	private BigDecimal highRangeHighOutput;
	private BigDecimal highRangeOutputRange;
	/**
	 * Instance state rather than a parameter: it holds the last reading's range until the next
	 * execute overwrites it.
	 */
	private boolean isHigh;
	
	public DualScale(String name, String lowInput, String highInput, String lowOutput,
			String highOutput, String highRangeLowOutput, String highRangeHighOutput) {
		super(name, lowInput, highInput, lowOutput, highOutput);
		
		this.highRangeLowOutput = Utils.createBigDecimal(highRangeLowOutput, DECIMAL_PLACES);
		this.highRangeHighOutput = Utils.createBigDecimal(highRangeHighOutput, DECIMAL_PLACES);
		
		// Span of the high output range, computed once; for example 100->200 gives 100.
		this.highRangeOutputRange = this.highRangeHighOutput.subtract(this.highRangeLowOutput);
	}

	@Override
	public String toString() {
		// Produces lowIn->highIn;lowOut->highOut,highLow->highHigh, for example
		// 4->20;0->10,100->200.
		return lowInput.toPlainString() + "->" + highInput.toPlainString() + ";" +
				lowOutput.toPlainString() + "->" + highOutput.toPlainString() + "," +
				highRangeLowOutput.toPlainString() + "->" + highRangeHighOutput.toPlainString();
	}

	@Override
	public String execute(RegisterReadingI reading) {
		// assume there's only one thread running this each reading at a time
		// - for there to be multiple threads running this we'd have to have an isHigh for each scale instance.
		this.isHigh = reading.isHigh();
		Err.pr(AppNote.DUAL_SCALE, "execute() in DualScale and isHigh been set to: " + this.isHigh);
		return super.execute(reading.getRegisterValue());
	}
	
	@Override
	String scale(BigDecimal value) {
		
		Err.pr(AppNote.DUAL_SCALE, "Doing scale in DualScale, isHigh: " + isHigh);
      	String result;

      	// The low range defers wholly to the inherited scaling; only the high range uses the
      	// fields set in the constructor.
      	if (!isHigh) {
			result = super.scale(value);
			Err.pr(AppNote.DUAL_SCALE, "\t low range result: " + result);
		} else {
      		// do as upper range calc
        	BigDecimal boost = Utils.decimalDivide(value.subtract(this.lowInput), this.inputRange, DECIMAL_PLACES).multiply(highRangeOutputRange);
      		BigDecimal translatedAndScaled = this.highRangeLowOutput.add(boost);
      		// The boost is offset by the high range start, 100 + 50 = 150, then rounded half up to
      		// DECIMAL_PLACES and printed without an exponent.
      		result = translatedAndScaled.setScale(DECIMAL_PLACES, BigDecimal.ROUND_HALF_UP).toPlainString();
			Err.pr(AppNote.DUAL_SCALE, "\t high range result: " + result);
      	}
    	return result;
	}

}
