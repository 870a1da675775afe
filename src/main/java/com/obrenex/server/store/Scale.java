/*
 * Maps a numeric string linearly from an input range onto an output range using BigDecimal
 * arithmetic, and returns the result as a plain string. The constructor parses the four bounds and
 * works out both range widths once. execute parses the reading, passes it through the
 * adjustInputValue hook and then through scale. Same-package subclasses can change how input is
 * handled by overriding the hook.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class Scale extends Calc {
    BigDecimal lowInput;
    BigDecimal highInput;
    BigDecimal inputRange;

    BigDecimal lowOutput;
    BigDecimal highOutput;
    BigDecimal outputRange;

    public final static String FROM_TO_TOK = "->";

    public Scale(String name, String lowInputStr, String highInputStr,
            String lowOutputStr, String highOutputStr) {
        this(name);
        this.lowInput = Utils.createBigDecimal(lowInputStr, DECIMAL_PLACES);
        this.highInput = Utils.createBigDecimal(highInputStr, DECIMAL_PLACES);
        inputRange = highInput.subtract(lowInput);

        this.lowOutput = Utils.createBigDecimal(lowOutputStr, DECIMAL_PLACES);
        this.highOutput = Utils.createBigDecimal(highOutputStr, DECIMAL_PLACES);
        outputRange = highOutput.subtract(lowOutput);
    }

    private Scale(String name) {
        super(name);
    }

    public String toString() {
        return lowInput.toPlainString() + FROM_TO_TOK + highInput.toPlainString()
                + "," + lowOutput.toPlainString() + FROM_TO_TOK + highOutput.toPlainString();
    }

    /**
     * Returns its input unchanged; if an override returns null, execute returns null.
     */
    BigDecimal adjustInputValue(BigDecimal raw) {
        return raw;
    }

    @Override
    public String execute(String raw) {
        // Stays null when raw is null, so a missing reading yields a null result.
        String str = null;
        BigDecimal rawVal = Utils.createBigDecimal(raw, DECIMAL_PLACES);
        if (raw != null) {
            BigDecimal val = adjustInputValue(rawVal);
            if (val != null) {
                str = scale(val);
            }
        }
        return str;
    }

    String scale(BigDecimal val) {
        // Example with '3277->16384,0->5', val 9830.5 and DECIMAL_PLACES of at least 1: (9830.5 -
        // 3277) / 13107 = 0.5, times the output width 5 = 2.5, plus lowOutput 0 gives 2.5.
        BigDecimal valDivided = Utils.decimalDivide((val.subtract(lowInput)), inputRange, DECIMAL_PLACES);
        BigDecimal step1 = valDivided.multiply(outputRange);
        BigDecimal step2 = lowOutput.add(step1);
        return step2.setScale(DECIMAL_PLACES, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
