/*
 * Base for calculations that scale a register value by a fixed factor parsed from text at
 * DECIMAL_PLACES precision. The constructor rejects blank or zero factors, so subclasses can
 * divide by factorNumber.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

abstract class ByFactor extends Calc {

    protected BigDecimal factorNumber;

    private BigDecimal ZERO = new BigDecimal(0);

    protected ByFactor(String logicalKeyName, String factorNumberStr) {
        super(logicalKeyName);
        Assert.isFalse(Utils.isBlank(factorNumberStr), "knownNumber factor is blank: " + factorNumberStr);
        BigDecimal factorDecimal = Utils.createBigDecimal(factorNumberStr, DECIMAL_PLACES);
        // compareTo ignores scale, so any zero value such as "0.00" is rejected.
        Assert.isFalse(factorDecimal.compareTo(ZERO) == 0, "knownNumber factor is zero");
        this.factorNumber = Utils.createBigDecimal(factorNumberStr, DECIMAL_PLACES);
    }
}
