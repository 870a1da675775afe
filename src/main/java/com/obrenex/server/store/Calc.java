/*
 * Base for single calculations applied to a register value, with static helpers that run one calc
 * on a RegisterReading or find the calc matching a logical name in a list. A Calc acts as a
 * one-element collection of itself through size and get. DualScale calcs need the whole reading,
 * so the value-only paths assert that they are not DualScale.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.domain.RegisterReadingI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.List;

public abstract class Calc extends Extension implements CalcI {

	/**
	 * Scale used by subclasses when parsing and dividing BigDecimal values.
	 */
	static int DECIMAL_PLACES = 12;

	protected Calc(String logicalKeyName) {
		super(logicalKeyName);
	}

    public static String executeRegisterReading(CalcI calc, String logicalName, RegisterReading registerReading) {
    	Assert.isTrue(calc.matches(logicalName), "Request to execute using logicalKeyName: <" + logicalName + ">, yet the CalcI using has logicalKeyName: <" + calc.getLogicalKeyName() + ">");
    	if ( calc instanceof DualScale ) {
    		Err.pr(AppNote.DUAL_SCALE, "static call to executeRegisterReading where isHigh: " + registerReading.isHigh);
    	}
        return calc.execute(registerReading);
    }

    /**
     * A name with no matching calc passes registerValue through unchanged, and more than one match
     * fails the assertion.
     */
    public static String executeRegisterValue(List<CalcI> calcs, String logicalName, String registerValue) {
        CalcI foundCalc = null;
        for (int i = 0; i < calcs.size(); i++) {
            CalcI calc = calcs.get(i);
            if ( calc.matches(logicalName) ) {
                Assert.isTrue(foundCalc == null, "Should be impossible to have more than one calcs per logicalKeyName name");
                foundCalc = calc;
            }
        }
        String returnee = null;
        if ( foundCalc == null ) {
            returnee = registerValue;
        } else {
        	Assert.isFalse(foundCalc instanceof DualScale, "DualScale depends on having a RegisterReading so can know whether isHigh or not");
            returnee = foundCalc.execute(registerValue);
        }
        return returnee;
    }

    @Override
	public String execute(RegisterReadingI registerReading) {
    	Assert.isFalse(this instanceof DualScale, "DualScale depends on doing its own execute");
        // Reduces the reading to its value, so subclasses only need to implement execute(String).
        return execute(registerReading.getRegisterValue());
    }

    @Override
    public int size() {
        return 1;
    }

	@Override
	public boolean isNull() {
		return false;
	}

	@Override
	public CalcI get(int index) {
		Assert.isTrue(index == 0);
		return this;
	}
}
