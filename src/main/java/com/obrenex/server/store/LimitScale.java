/*
 * A Scale that returns null for readings below lowInput or above highInput, with both bounds
 * inclusive. In-range readings pass through unchanged. Unlike Limit, it prints no warning.
 */
package com.obrenex.server.store;

import java.math.BigDecimal;

public class LimitScale extends Scale {

    public LimitScale(String logicalKeyName,
                      String lowInputStr, String highInputStr, String lowOutputStr, String highOutputStr) {
        super(logicalKeyName,
                lowInputStr, highInputStr, lowOutputStr, highOutputStr);
    }

    @Override
    BigDecimal adjustInputValue(BigDecimal reading) {
        BigDecimal result = null;
        if (reading == null) {
            result = null;
        } else if (reading.compareTo(lowInput) < 0) { // Ignore obviously bogus low
            result = null;
        } else if (reading.compareTo(highInput) > 0) { // Ignore obviously bogus high
            result = null;
        } else
            result = reading;
        return result;
    }

}
