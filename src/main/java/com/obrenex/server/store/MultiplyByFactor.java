/*
 * Multiplies a parsed register value by the factor held in ByFactor and returns the product as a
 * plain string. A value that cannot be parsed is logged and gives null.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class MultiplyByFactor extends ByFactor {

    public MultiplyByFactor(String logicalKeyName, String factor) {
        super(logicalKeyName, factor);
    }

    @Override
    public String execute(String oldRegisterValue) {
        String result = null;
        BigDecimal sourceNumber = Utils.createBigDecimal(oldRegisterValue, DECIMAL_PLACES);
        if (sourceNumber != null) {
            // setScale fixes the product to DECIMAL_PLACES digits, rounding a half upward, and
            // toPlainString avoids exponent notation.
            BigDecimal answer = sourceNumber.multiply(factorNumber).setScale(DECIMAL_PLACES, BigDecimal.ROUND_HALF_UP);
            result = answer.toPlainString();
        } else {
            Err.pr("MultiplyByFactor SKIPPED. oldRegisterValue: "+oldRegisterValue+" result (null): "+result+" was to multiply by: "+factorNumber+
                    ", sourceNumber (null): "+sourceNumber);
        }
        return result;
    }

}
