package com.jalrovel.common.gas;

import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.CalcUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Computes Graham's ratio for fresh air from CO in PPM and from O2, CH4 and CO2 in percent.
 * Example: CO 100 ppm, O2 20, CH4 0 and CO2 0.1 give a result of about 0.846.
 */
class EnshamGrahamsFreshAirCalculator {
    //
    // All these calculation units are in percent.
    //
    public static final BigDecimal ONE_HUNDRED = Utils.createBigDecimal("100", 12);
    public static final BigDecimal OXYGEN_FRESH_AIR_PERCENT =  Utils.createBigDecimal("20.95", 12);
    public static final BigDecimal CARBON_MONOXIDE_FRESH_AIR_PERCENT =  Utils.createBigDecimal("0.00001", 12);
    public static final BigDecimal CARBON_DIOXIDE_FRESH_AIR_PERCENT =  Utils.createBigDecimal("0.0314", 12);

    /**
     * @param carbonMonoxideDataPPM in PPM (parts per million);
     * @param oxygenAsPercent in percent hence 0% to 100%;
     * @param methaneAsPercent in percent hence 0% to 100%;
     * @param carbonDioxideAsPercent in percent hence 0% to 100%;
     * @return the Graham's Ratio for the fresh air mining gas calculation.
     */
    BigDecimal perform(BigDecimal carbonMonoxideDataPPM, BigDecimal oxygenAsPercent, BigDecimal methaneAsPercent, BigDecimal carbonDioxideAsPercent) {
        BigDecimal coAsPercent = CalcUtils.coToPercent(carbonMonoxideDataPPM);
        //
        // The coAsPercent value will be for example "0.010" (stringified) for a PPM of 100 (100 x 1.0 pcnt/10,000ppm = 0.010 pcnt).
        //
        BigDecimal nitrogenPlusOthersVarAsPercent = nitrogenPlusOthersVAR(coAsPercent, carbonDioxideAsPercent, methaneAsPercent, oxygenAsPercent);
        BigDecimal nitrogenPlusOtherInertsAsPercentCONST = nitrogenAndOtherInertsCONST();
        //
        BigDecimal kVAR = OXYGEN_FRESH_AIR_PERCENT.divide(nitrogenPlusOtherInertsAsPercentCONST, RoundingMode.HALF_UP);
        BigDecimal airPlusCoAsPercent = coAsPercent.add(CARBON_MONOXIDE_FRESH_AIR_PERCENT.negate());
        //
        // This is k times the remaining nitrogen and other gases, less the oxygen reading. When the two
        // are equal, the divisor is zero and divide throws ArithmeticException.
        BigDecimal mostOfDenominator = kVAR.multiply(nitrogenPlusOthersVarAsPercent).add(oxygenAsPercent.negate());
        // For the example above, 100 / (0.26513 x 79.89 - 20) is about 84.67.
        BigDecimal grPcnt = ONE_HUNDRED.divide(mostOfDenominator, RoundingMode.HALF_UP);
        BigDecimal final_gr = airPlusCoAsPercent.multiply(grPcnt).setScale(12, RoundingMode.HALF_UP);
        return final_gr;
    }

    static BigDecimal nitrogenPlusOthersVAR(BigDecimal coAsPercent, BigDecimal carbonDioxideAsPercent, BigDecimal methaneAsPercent, BigDecimal oxygenAsPercent) {
        BigDecimal x = null;
        x = coAsPercent.add(carbonDioxideAsPercent).add(methaneAsPercent).add(oxygenAsPercent);
        return ONE_HUNDRED.add(x.negate());
    }

    private BigDecimal nitrogenAndOtherInertsCONST() {
        BigDecimal x = null;
        x =  OXYGEN_FRESH_AIR_PERCENT.add(CARBON_DIOXIDE_FRESH_AIR_PERCENT).add(CARBON_MONOXIDE_FRESH_AIR_PERCENT);
        return ONE_HUNDRED.add(x.negate());
    }

}
