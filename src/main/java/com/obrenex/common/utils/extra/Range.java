package com.obrenex.common.utils.extra;

import java.math.BigDecimal;

/**
 * The span of values a metric can take, from low to high.
 */
public class Range {

    public final BigDecimal low;
    public final BigDecimal high;

    public Range(BigDecimal low, BigDecimal high) {
        this.low = low;
        this.high = high;
    }
}
