/*
 * Adds an inclusive low/high range check to DivideByFactor by overriding its adjustOutputValue
 * hook. Values outside the bounds become null and print a warning tagged LIMIT_CALC, while values
 * inside pass through unchanged. The bounds are parsed once, at construction, to DECIMAL_PLACES.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class LimitDivideByFactor extends DivideByFactor {

    private final BigDecimal lowOutput;
    private final BigDecimal highOutput;

    public LimitDivideByFactor(String logicalKeyName, String factor, String lowOutput, String highOutput) {
        super(logicalKeyName, factor);
        Assert.notNull(lowOutput, "No lowOutputStr");
        Assert.notNull(highOutput, "No highOutputStr");
        this.lowOutput = parse(lowOutput);
        this.highOutput = parse(highOutput);
    }

    /**
     * Parses a bound in the same way as Limit; on a bad string it reports through Err.error and
     * returns null.
     */
    private BigDecimal parse(String value) {
        BigDecimal result = null;
        try {
            result = Utils.createBigDecimal(value, DECIMAL_PLACES);
        } catch (NumberFormatException e) {
            Err.error("Not able to get a BigDecimal from <" + value + ">");
        }
        return result;
    }

    @Override
    BigDecimal adjustOutputValue(BigDecimal reading) {
        BigDecimal result = null;
        if (reading == null) {
            result = null;
        } else if (reading.compareTo(lowOutput) < 0) { // Ignore obviously bogus low
            Err.pr("WARNING: Ignoring value too low in LIMIT_CALC: <"+reading.toPlainString()+">");
            result = null;
        } else if (reading.compareTo(highOutput) > 0) { // Ignore obviously bogus high
            Err.pr("WARNING: Ignoring value too high in LIMIT_CALC: <"+reading.toPlainString()+">");
            result = null;
        } else
            result = reading;
        return result;
    }

}
