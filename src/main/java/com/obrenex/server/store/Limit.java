/*
 * A calc that passes a register value through unchanged when it lies within the inclusive range
 * from lowOutput to highOutput, and returns null with a warning otherwise. Both bounds are parsed
 * once at construction to DECIMAL_PLACES. execute parses the incoming string, filters it through
 * adjustOutputValue and returns a plain string or null.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class Limit extends Calc {

    private final BigDecimal lowOutput;
    private final BigDecimal highOutput;

    public Limit(String logicalKeyName, String lowOutput, String highOutput) {
        super(logicalKeyName);
        Assert.notNull(lowOutput, "No lowOutputStr");
        Assert.notNull(highOutput, "No highOutputStr");
        // A malformed bound is reported through Err.error, and parse then returns null.
        this.lowOutput = parse(lowOutput);
        this.highOutput = parse(highOutput);
    }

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
    public String execute(String oldRegisterValue) {
        String result = null;
        // An unparseable value can come back null; adjustOutputValue passes null through, so
        // execute returns null.
        BigDecimal reading = Utils.createBigDecimal(oldRegisterValue, DECIMAL_PLACES);
        reading = adjustOutputValue(reading);
        if (reading != null) {
            result = reading.toPlainString();
        }
        return result;
    }

    /**
     * Bounds are inclusive. Example with low 0 and high 100: 100 passes, 100.5 gives null and -1
     * gives null.
     */
    BigDecimal adjustOutputValue(BigDecimal reading) {
        BigDecimal result = null;
        if (reading == null) {
            result = null;
        } else if (reading.compareTo(lowOutput) < 0) { // Ignore obviously bogus low
            Err.pr("WARNING: Ignoring value too low in LIMIT: <"+reading.toPlainString()+">");
            result = null;
        } else if (reading.compareTo(highOutput) > 0) { // Ignore obviously bogus high
            Err.pr("WARNING: Ignoring value too high in LIMIT: <"+reading.toPlainString()+">");
            result = null;
        } else
            result = reading;
        return result;
    }

}
