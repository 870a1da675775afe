/*
 * Parses a factor formula, an operator character followed by a number, optionally followed by ";"
 * and a low->high limit section, and builds the matching ByFactor. Both factory methods parse into
 * the fields of one shared static instance and then read those fields straight back to choose and
 * construct the result.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;

public class ByFactorParseFactory {

    /**
     * Together with the three fields below, this holds the results of the latest parseFormula
     * call. lowOutput and highOutput are only refreshed when the formula contains ";".
     */
    private char operator;

    private String lowOutput;

    private String highOutput;

    private String knownNumber;

    private static ByFactorParseFactory instance = new ByFactorParseFactory();

    /**
     * multipleNumbers decides whether the ";" limit section is required (true) or forbidden
     * (false). For example, "/1000" without multipleNumbers gives operator '/' and knownNumber
     * "1000".
     */
    private void parseFormula(String formula, boolean multipleNumbers) {
        // operator
        operator = formula.charAt(0);
        if ( formula.contains(";") ) {
        	Assert.isTrue(multipleNumbers, "semi-colon not expected");
            String knownNumberStr = NameUtils.beforeToken(formula, ";");
            knownNumber = knownNumber(knownNumberStr);
            String limitsStr =  NameUtils.afterToken(formula, ";");
            lowOutput = NameUtils.beforeToken(limitsStr, "->");
            Err.pr("lowOutput: <" + lowOutput + ">");
            highOutput = NameUtils.afterToken(limitsStr, "->");
            Err.pr("highOutput: <" + highOutput + ">");
        } else {
        	Assert.isFalse(multipleNumbers, "semi-colon expected");
            knownNumber = knownNumber(formula);
        }
    }

    /**
     * Drops the leading operator character, and the remainder must satisfy Utils.isNumber.
     */
    private static String knownNumber(String knownNumber1) {
        String operand = knownNumber1.substring(1);
        Assert.isTrue(Utils.isNumber(operand), "After the operand need a number, instead got <" + operand + ">");
        return operand;
    }

    /**
     * Returns a DivideByFactor for '/' and a MultiplyByFactor for '*'. Any other operator goes to
     * Err.error and leaves the result null.
     */
    public static ByFactor newByFactorInstance(String logicalKeyName, String formula) {
        ByFactor returnee = null;

        Assert.notNull(logicalKeyName, "registerName is null");
        Assert.notNull(formula, "formula is null");
        // A length of at least two guarantees that charAt(0) and substring(1) both have input.
        Assert.isTrue(formula.length() >= 2, "Expect an operator and a number, but formula only has length of " + formula.length());

        instance.parseFormula(formula, false);

        if ( instance.operator == '/' ) {
            returnee = new DivideByFactor(logicalKeyName, instance.knownNumber);
        } else if ( instance.operator == '*' ) {
            returnee = new MultiplyByFactor(logicalKeyName, instance.knownNumber);
        } else {
            Err.error("Can only do divides and multiplies, got operator <" + instance.operator + ">");
        }
        return returnee;
    }

    /**
     * Requires the ";" limit form. Only '/' produces a LimitDivideByFactor, which carries the low
     * and high output strings, and other operators go to Err.error and leave null.
     */
    public static ByFactor newLimitByFactorInstance(String logicalKeyName, String formula) {
    	LimitDivideByFactor returnee = null;
        Assert.notNull(logicalKeyName, "registerName is null");
        Assert.notNull(formula, "formula is null");
        Assert.isTrue(formula.length() >= 2, "Expect an operator and a number, but formula only has length of " + formula.length());

        instance.parseFormula(formula, true);

        if ( instance.operator == '/' ) {
            returnee = new LimitDivideByFactor(logicalKeyName, instance.knownNumber, instance.lowOutput, instance.highOutput);
        } else if ( instance.operator == '*' ) {
            Err.error("Not yet coded for multiplies"); 
        } else {
            Err.error("Can only do divides and multiplies, got operator <" + instance.operator + ">");
        }
        return returnee;
    }

}
