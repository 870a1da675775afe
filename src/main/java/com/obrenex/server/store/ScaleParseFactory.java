/*
 * Parses a range formula string into the bounds for a Scale, LimitScale or DualScale. Each public
 * factory method checks its arguments and runs parseFormula on one shared static instance. It then
 * passes that instance's parsed fields straight to a constructor, so those fields carry over from
 * one call to the next. The plain form is 'lowIn->highIn,lowOut->highOut'. When the formula
 * contains ';', the input range comes before it and two comma-separated output ranges come after
 * it.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;

import org.springframework.util.Assert;

public class ScaleParseFactory {
    private String lowInput;
    private String highInput;
    private String lowOutput;
    private String highOutput;

    private String highRangeLowOutput;
    private String highRangeHighOutput;

    private static ScaleParseFactory instance = new ScaleParseFactory();

    /**
     * Only the ';' branch assigns highRangeLowOutput and highRangeHighOutput; the plain branch
     * leaves them as they were.
     */
    private void parseFormula(String formula) {
        if (formula.contains(";")) {
            String part1 = NameUtils.beforeToken(formula, ";");
            this.lowInput = NameUtils.beforeToken(part1, Scale.FROM_TO_TOK);
            this.highInput = NameUtils.afterToken(part1, Scale.FROM_TO_TOK);
            String part2 = NameUtils.afterToken(formula, ";");
            String subPart1 = NameUtils.beforeToken(part2, ",");
            this.lowOutput = NameUtils.beforeToken(subPart1, Scale.FROM_TO_TOK);
            this.highOutput = NameUtils.afterToken(subPart1, Scale.FROM_TO_TOK);
            String subPart2 = NameUtils.afterToken(part2, ",");
            highRangeLowOutput = NameUtils.beforeToken(subPart2, Scale.FROM_TO_TOK);
            highRangeHighOutput = NameUtils.afterToken(subPart2, Scale.FROM_TO_TOK);
        } else {
            // Example for '3277->16384,0->5': part1 is '3277->16384', giving lowInput 3277 and
            // highInput 16384; part2 '0->5' gives lowOutput 0 and highOutput 5.
            String part1 = NameUtils.beforeToken(formula, ",");
            this.lowInput = NameUtils.beforeToken(part1, Scale.FROM_TO_TOK);
            this.highInput = NameUtils.afterToken(part1, Scale.FROM_TO_TOK);
            String part2 = NameUtils.afterToken(formula, ",");
            this.lowOutput = NameUtils.beforeToken(part2, Scale.FROM_TO_TOK);
            this.highOutput = NameUtils.afterToken(part2, Scale.FROM_TO_TOK);
        }
    }

    public static Scale newScaleInstance(String name, String formula) {
        // Spring's Assert throws IllegalArgumentException for a null name, a null formula, or a
        // formula shorter than seven characters.
        Assert.notNull(name);
        Assert.notNull(formula);
        Assert.isTrue(formula.length() >= 7);
        instance.parseFormula(formula);
        return new Scale(name, instance.lowInput, instance.highInput, instance.lowOutput,
                instance.highOutput);
    }

    public static Scale newLimitScaleInstance(String name, String formula) {
        Assert.notNull(name);
        Assert.notNull(formula);
        Assert.isTrue(formula.length() >= 7);
        instance.parseFormula(formula);
        return new LimitScale(name, instance.lowInput, instance.highInput, instance.lowOutput,
                instance.highOutput);
    }

    /**
     * Needs the ';' form, so that the two high-range outputs passed on come from this formula.
     */
    public static Scale newDualScaleInstance(String name, String formula) {
        Assert.notNull(name);
        Assert.notNull(formula);
        Assert.isTrue(formula.length() >= 7);
        instance.parseFormula(formula);
        return new DualScale(name, instance.lowInput, instance.highInput, instance.lowOutput,
                instance.highOutput, instance.highRangeLowOutput, instance.highRangeHighOutput);
    }

    public static void main(String[] args) {
        Scale scale = null;
        DualScale dScale = null;
        Err.pr(newScaleInstance("aimex_example", "3277->16384,0->5").toString());
    }

}
