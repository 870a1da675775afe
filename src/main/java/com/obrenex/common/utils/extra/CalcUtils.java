package com.obrenex.common.utils.extra;

import java.math.BigDecimal;

/**
 * Shared values for the gas calculations.
 */
public class CalcUtils {

    public static final BigDecimal ZERO = BigDecimal.ZERO;

    private static final BigDecimal PPM_IN_A_PERCENT = new BigDecimal(10000);

    /**
     * Parts per million to percent, exactly: 100 ppm gives 0.01, 50 ppm gives 0.005.
     */
    public static BigDecimal coToPercent(BigDecimal ppm) {
        return ppm.divide(PPM_IN_A_PERCENT);
    }
}
