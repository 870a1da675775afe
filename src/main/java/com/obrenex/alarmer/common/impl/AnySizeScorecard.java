/*
 * Implements a scorecard that grades a value against a list of thresholds of any length, with
 * grade levels supplied by a PerformanceInfoHolderI. The main constructor validates the defaults.
 * Their count must equal the factory's threshold count and they must run consistently up or down,
 * unless all are zero. Rising thresholds need LOW_VALUES_GOOD and falling ones need
 * HIGH_VALUES_GOOD. ascertainPerformance uses usingDefaults to decide whether the cached all-zero
 * flag applies. It then walks the thresholds in order, returns the factory's performance at the
 * first match and writes that index onto the ValueAtTimeI. The static factories build instances
 * from a list or from a comma-separated string.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class AnySizeScorecard extends Scorecard {
    /**
     * Smallest accepted number of thresholds; a list with exactly one entry is rejected.
     */
    private final static int MORE_THAN_ONE = 2;
    private final PerformanceInfoHolderI performanceFactory;
    protected AnySizeScorecard(String shortName, String longName, WhatsGood whatsGood, ClusterEnum clusterEnum,
                               UnitsEnum unitsEnum, String description, List<BigDecimal> thresholds,
                               ScorecardOptions scorecardOptions, PerformanceInfoHolderI performanceFactory) {
        super(whatsGood, clusterEnum, scorecardOptions, unitsEnum, description);
        this.performanceFactory = performanceFactory;
        constructedTimes++;
        this.id = constructedTimes;
        // A non-empty list must have exactly as many entries as the performance factory has
        // thresholds; an empty list skips this check.
        if (!thresholds.isEmpty()) {
            Assert.isTrue(thresholds.size() == performanceFactory.getThresholdCount(),
                    "Number of thresholds " + thresholds.size() + " is not " + performanceFactory.getThresholdCount());
        }
        Assert.isFalse(shortName == null);
        this.shortName = shortName;
        // The space check applies only to non-compound scorecards; compound ones may use spaces in
        // longName.
        if (!scorecardOptions.compound) {
            if (longName.indexOf(' ') != -1) {
                Err.error("Convention is to use underscores rather than spaces, trying " + longName);
            }
        }
        this.longName = longName;
        Assert.isFalse(thresholds == null);
        if (thresholds.isEmpty()) {
            this.defaultThresholds = null;
        } else if (thresholds.size() >= MORE_THAN_ONE) {
            final List<BigDecimal> thrs = thresholds;
            // Both directions are computed before the all-zero test, and exactly one of them must
            // hold unless every threshold is zero.
            final boolean areGoingDown = Utils.goingDown(thrs);
            final boolean areGoingUp   = Utils.goingUp(thrs);
            if (allZero(thrs)) {
                allZero = true;
            } else {
                Assert.isTrue(
                        (areGoingUp || areGoingDown) && !(areGoingUp && areGoingDown),
                        "Muddled thresholds - they must be always going either up or down" +
                        " - goingUp: " + areGoingUp + ", goingDown: " + areGoingDown +
                        ", thresholds: <" + thresholds + ">"
                );
            }
            final boolean isUp = areGoingUp;
            // Rising thresholds require LOW_VALUES_GOOD and falling ones HIGH_VALUES_GOOD; for
            // example [10, 20, 30] with HIGH_VALUES_GOOD fails this assert.
            if (!allZero) { // All zero thresholds may go either way
            	if (isUp) {
            		Assert.isTrue(whatsGood == WhatsGood.LOW_VALUES_GOOD, "By the way the defaults are going, " + longName + " should be " + WhatsGood.LOW_VALUES_GOOD.toString());
	            } else {
            		Assert.isTrue(whatsGood == WhatsGood.HIGH_VALUES_GOOD, "By the way the defaults are going, " + longName + " should be " + WhatsGood.HIGH_VALUES_GOOD.toString());            	
	            }
            }
            this.defaultThresholds = thresholds;
        } else {
            // Exactly one threshold: no defaults are kept and an error is reported.
            this.defaultThresholds = null;
            Err.pr("thresholds is " + thresholds );
            Err.error("thresholds size is " + thresholds.size());
        }
        // currentThresholds starts as the given list in every case, including empty or
        // single-entry lists.
        currentThresholds = thresholds;
        final boolean dbg = false;
        if (dbg) Print.prList(thresholds, "TwoScorecard constructed with");
    }

    /**
     * Builds a bare scorecard with NULL options, longName also passed as the description, and no
     * thresholds. The performance factory is left null, so usingDefaults and ascertainPerformance
     * cannot be used on it.
     */
    protected AnySizeScorecard(UnitsEnum dmlessCount, String longName) {
        super(WhatsGood.NULL, ClusterEnum.NULL, ScorecardOptions.NULL , dmlessCount, longName);
        this.performanceFactory = null;
        this.longName = longName;
    }

    /**
     * Returns true only when every incoming threshold equals the default at the same index by
     * compareTo, which ignores scale, so 1.0 matches 1.00. Both lists must be non-empty and as
     * long as the factory's threshold count, so the scorecard must have been built with default
     * thresholds.
     */
    @Override
    protected boolean usingDefaults(List<BigDecimal> th) {
        boolean result;
        Assert.isFalse(th.isEmpty());
        Assert.isFalse(this.defaultThresholds.isEmpty());
        Assert.isTrue(this.defaultThresholds.size() == th.size(),
                "Default thresholds is " + this.defaultThresholds.size() +
                 ", yet coming in size is " + th.size());
        result = true; // initially
        final int thLen = performanceFactory.getThresholdCount();
        Assert.isTrue(th.size() == thLen);
        for (int i = 0; i < thLen; i++) {
            // If any are different, not using defaults:
            final BigDecimal newThAti =      th.get(i);
            final BigDecimal defThAti = this.defaultThresholds.get(i);
            if (newThAti.compareTo(defThAti) != 0) {
                result = false; break;
            }
        }
        return result;
    }

    /**
     * With default thresholds the all-zero flag set by the constructor is reused; otherwise the
     * supplied list is checked for all zeros afresh.
     */
    @Override
    public PerformanceI ascertainPerformance(ValueAtTimeI valueAtTime, List<BigDecimal> thresholds) {
        PerformanceI result = null;
        boolean isToUseZeroThresholds = this.allZero;
        final boolean dbg = false;
        final boolean usingDefaultsT = usingDefaults(thresholds);
        Err.pr(dbg, "For " + getShortName() + ", lowValuesGood: " + (this.whatsGood == WhatsGood.LOW_VALUES_GOOD) +
            ", usingDefaults: " + usingDefaultsT);
        // Calculations
        if (dbg && !usingDefaultsT) Print.prList(thresholds, "Non default thresholds using");
        if (!usingDefaultsT) {
            isToUseZeroThresholds = allZero( thresholds);
        }
        // Example with LOW_VALUES_GOOD and thresholds [10, 20, 30]: a value of 15 fails the test
        // at index 0 and passes at index 1, giving getGoodToBadAt(1) and threshold number 1.
        if (!isToUseZeroThresholds) {
            for (int i = 0; i < thresholds.size(); i++) {
                final BigDecimal threshold = thresholds.get(i);
                if (whatsGood == WhatsGood.LOW_VALUES_GOOD) {
                    if (Utils.lessThan(valueAtTime.getValue(), threshold)) {
                        result = performanceFactory.getGoodToBadAt(i);
                        Assert.notNull(result, "No performance found at " + i);
                        valueAtTime.setThresholdNum(i);
                        break;
                    }
                } else if (whatsGood == WhatsGood.HIGH_VALUES_GOOD) {
                    // For HIGH_VALUES_GOOD with [30, 20, 10], a value of 25 fails at index 0 and
                    // first passes at index 1.
                    if (Utils.greaterThan(valueAtTime.getValue(), threshold)) {
                        result = performanceFactory.getGoodToBadAt(i);
                        Assert.notNull(result, "No performance found at " + i);
                        valueAtTime.setThresholdNum(i);
                        break;
                    }
                }
            }
            // Reached when no threshold matched or whatsGood is neither handled value. The result
            // is the worst performance, with a threshold number equal to the count, one past the
            // last index (3 for three thresholds).
            if (result == null) { // no match, return the worst performance
                result = performanceFactory.getWorstPerformance();
                Assert.notNull(result, "No result 1");
                valueAtTime.setThresholdNum(performanceFactory.getThresholdCount());
            }
        } else {
            // Do the "all zeroes".
            if (Utils.greaterThan(valueAtTime.getValue(), ZERO)) {
                // All-zero thresholds: any value above zero is worst, with the threshold number
                // set to the threshold count.
                result = performanceFactory.getWorstPerformance();
                Assert.notNull(result, "No result 2");
                valueAtTime.setThresholdNum(performanceFactory.getThresholdCount());
            } else if (Utils.lessThanOrEqual(valueAtTime.getValue(), ZERO)) {
                // Zero or below is best, with threshold number 0.
                result = performanceFactory.getBestPerformance();
                Assert.notNull(result, "No result 3");
                valueAtTime.setThresholdNum(0);
            }
        }
        Err.pr(dbg, "From " + valueAtTime + " got " + result);
        return result;
    }

    /**
     * Splits on commas and trims each part, so "10, 20,30" gives [10, 20, 30]. Any part that is
     * not a decimal number, including an empty one, makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    static Scorecard newScorecardInstance(String shortName, String longName, WhatsGood whatsGood, ClusterEnum clusterEnum,
                                          UnitsEnum unitsEnum, String description, String thresholdsString,
                                          ScorecardOptions scorecardOptions, PerformanceInfoHolderI performanceFactory) {
        final List<BigDecimal> thresholds = new ArrayList<BigDecimal>();
        final String[] splitted = thresholdsString.split(",");
        for (int i = 0; i < splitted.length; i++) {
            final String eachS = splitted[i];
            final BigDecimal bd = new BigDecimal(eachS.trim());
            thresholds.add(bd);
        }
        return newScorecardInstance(shortName, longName, whatsGood, clusterEnum, unitsEnum, description, thresholds,
                scorecardOptions, performanceFactory);
    }

    static Scorecard newScorecardInstance(String shortName, String longName, WhatsGood whatsGood, ClusterEnum clusterEnum,
                                          UnitsEnum unitsEnum, String description, List<BigDecimal> thresholds,
                                          ScorecardOptions scorecardOptions, PerformanceInfoHolderI performanceFactory) {
        final AnySizeScorecard result =
        new AnySizeScorecard(shortName, longName, whatsGood, clusterEnum, unitsEnum, description, thresholds, scorecardOptions,
                performanceFactory);
        return result;
    }

    static Scorecard newScorecardInstance(UnitsEnum dmless, String longName) {
        final AnySizeScorecard result =
        new AnySizeScorecard(dmless, longName);
        return result;
    }
}
