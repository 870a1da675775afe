/*
 * Builds a Limit from a formula such as "0->100": the text before "->" becomes the low bound and
 * the text after it becomes the high bound, and each is logged. One static instance carries the
 * parsed strings from parseFormula into the Limit constructor, so both steps in newLimitInstance
 * stay together.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;

/**
 * Creates a Limit from a formula of the form <code>low-&gt;high</code>.
 */
public class LimitParseFactory {

    private String lowOutput;
    private String highOutput;

    private static LimitParseFactory instance = new LimitParseFactory();

    private void parseFormula(String formula) {
        // A semicolon in the formula is rejected.
        Assert.isFalse(formula.contains(";"), "semi-colon not expected");
        lowOutput = NameUtils.beforeToken( formula, "->" );
        Err.pr("lowOutput: <"+lowOutput+">");
        highOutput = NameUtils.afterToken( formula, "->" );
        Err.pr("highOutput: <"+highOutput+">");
    }

    public static Limit newLimitInstance(String registerName, String formula) {
        Assert.notNull(registerName, "registerName is null");
        Assert.notNull(formula, "formula is null");
        // The only length rule is at least two characters; the actual number parsing happens in
        // Limit.
        Assert.isTrue(formula.length() >= 2, "Formula only has length of " + formula.length());
        instance.parseFormula(formula);

        return new Limit(registerName, instance.lowOutput, instance.highOutput);
    }
}
