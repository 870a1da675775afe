/*
 * Gives callers one view over alarm threshold performance and metric information, choosing at
 * construction between a two-threshold and a three-threshold scheme. Every threshold query
 * (performances, colours, best and worst, TARPs) is forwarded to TwoPerformance or
 * ThreePerformance according to usingTwo, so that data is not held in this object. Metric queries
 * read the MetricsInfoI passed to setMetricsInfo, which also builds the ScorecardEnums used for
 * lookups by name. Instances come from newInstance or newTestInstance, which construct and then
 * run setup with the colour scheme factory; setMetricsInfo must be called before any metric query.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.Performance;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardEnums;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.TARPSInfosDOI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.awt.Color;

class PerformanceInfoHolder implements PerformanceInfoHolderI {

    /**
     * True selects the two-threshold scheme, false the three-threshold one; it has no setter and
     * is read by every forwarding method.
     */
    private boolean usingTwo;
    private ScorecardEnums scorecardEnums;
    private MetricsInfoI metricsInfo;
    private String reason;
    /**
     * Counts private-constructor calls across all instances; each such instance takes the count at
     * that moment as its id, so the first one gets 1.
     */
    private static int constructedTimes = 0;
    private int id;
    private static final boolean DEBUG = false;

    /**
     * Differs from newInstance only in passing forTesting true, which suppresses the construction
     * message.
     */
    static PerformanceInfoHolder newTestInstance(boolean usingTwo, String reason, DangerColourSchemeFactoryI colourSchemeFactory) {
        PerformanceInfoHolder factory = new PerformanceInfoHolder(usingTwo, reason, true);
        factory.setup(colourSchemeFactory, reason);
        return factory;
    }

    static PerformanceInfoHolder newInstance(boolean usingTwo, String reason, DangerColourSchemeFactoryI colourSchemeFactory) {
        PerformanceInfoHolder factory = new PerformanceInfoHolder(usingTwo, reason, false);
        factory.setup(colourSchemeFactory, reason);
        return factory;
    }

    @Override public String getReason() {
        return reason;
    }

    /**
     * Leaves usingTwo false and reason and metricsInfo null, and runs no setup, so threshold calls
     * go to ThreePerformance and metric calls need setMetricsInfo first.
     */
    public PerformanceInfoHolder() {
        // Nothing
    }

    private PerformanceInfoHolder(boolean usingTwo, String reason, boolean forTesting) {
        this.constructedTimes++;
        this.id = constructedTimes;
        if ( ! forTesting) {
            pr("Constructing PerformanceFactory ID: " + id + " because " + reason);
        }

        this.usingTwo = usingTwo;
        this.reason = reason;


    }

    @Override public MetricsInfoI getMetricsInfo() {
        return metricsInfo;
    }

    /**
     * Rejects null via Assert, then rebuilds scorecardEnums from the new metrics so that name
     * lookups match the metrics just set.
     */
    @Override public void setMetricsInfo(MetricsInfoI metricsInfo) {
        Assert.notNull(metricsInfo, "No metricsInfo");
        this.metricsInfo = metricsInfo;
        this.scorecardEnums = createDetailedSupporting(metricsInfo);
    }

    @Override public void setTARPs(TARPSInfosDOI performanceTARPS) {
        if (usingTwo) {
            TwoPerformance.setTARPs(performanceTARPS);
        } else {
            ThreePerformance.setTARPs(performanceTARPS);
        }
    }

    /**
     * Passes the colour scheme factory and reason to the chosen scheme; both factory methods call
     * this right after construction.
     */
    void setup(DangerColourSchemeFactoryI colourSchemeFactory, String reason) {
        if (usingTwo) {
            TwoPerformance.setup(colourSchemeFactory, reason);
        } else {
            ThreePerformance.setup(colourSchemeFactory, reason);
        }
    }

    @Override public Performance getPerformance(final int index) {
        Performance performance;
        if (usingTwo) {
            performance = TwoPerformance.getPerformance(index);
        } else {
            performance = ThreePerformance.getPerformance(index);
        }
        return performance;
    }

    @Override public PerformanceI getGoodToBadAt(final int index) {
        PerformanceI performance;
        if (usingTwo) {
            performance = TwoPerformance.getGoodToBadAt(index);
        } else {
            performance = ThreePerformance.getGoodToBadAt(index);
        }
        return performance;
    }

    /**
     * Matches the scheme: 2 when usingTwo, else 3, which is also the highest index getColour and
     * getReliefColour accept.
     */
    @Override public int getThresholdCount() {
        int answer;
        if (usingTwo) {
            answer = 2;
        } else {
            answer = 3;
        }
        return answer;
    }

    @Override public PerformanceI getWorstPerformance() {
        Performance performance;
        if (usingTwo) {
            performance = TwoPerformance.getWorst();
        } else {
            performance = ThreePerformance.getWorst();
        }
        return performance;
    }

    @Override public PerformanceI getBestPerformance() {
        Performance performance;
        if (usingTwo) {
            performance = TwoPerformance.getBest();
        } else {
            performance = ThreePerformance.getBest();
        }
        return performance;
    }

    /**
     * Indices are 1-based: 1 and 2 are valid in the two-threshold scheme, 1 to 3 in the
     * three-threshold one. Any other index, including 0, calls Err.error() and leaves colour as
     * null for the return.
     */
    @Override public Color getColour(final int index) {
        Color colour = null;
        if (usingTwo) {
            if (index == 1) {
                colour = TwoPerformance.getOne().getColour();
            } else if (index == 2) {
                colour = TwoPerformance.getTwo().getColour();
            } else {
                Err.error();
            }
        } else {
            if (index == 1) {
                colour = ThreePerformance.getOne().getColour();
            } else if (index == 2) {
                colour = ThreePerformance.getTwo().getColour();
            } else if (index == 3) {
                colour = ThreePerformance.getThree().getColour();
            } else {
                Err.error();
            }
        }
        return colour;
    }

    /**
     * Same index rules as getColour, reading each performance's relief colour instead.
     */
    @Override public Color getReliefColour(final int index) {
        Color colour = null;
        if (usingTwo) {
            if (index == 1) {
                colour = TwoPerformance.getOne().getReliefColour();
            } else if (index == 2) {
                colour = TwoPerformance.getTwo().getReliefColour();
            } else {
                Err.error();
            }
        } else {
            if (index == 1) {
                colour = ThreePerformance.getOne().getReliefColour();
            } else if (index == 2) {
                colour = ThreePerformance.getTwo().getReliefColour();
            } else if (index == 3) {
                colour = ThreePerformance.getThree().getReliefColour();
            } else {
                Err.error();
            }
        }
        return colour;
    }

    /**
     * Walks the ordered metrics in order, asserting that none is null. A metric with no default
     * scorecard is reported with Err.pr and skipped. Otherwise its scorecard and the metric are
     * added together, so both lists in the result stay in step. For example, three metrics where
     * the second lacks a scorecard give two scorecards and two metrics.
     */
    private ScorecardEnums createDetailedSupporting(MetricsInfoI metricsInfo) {

        ScorecardEnums answer = new ScorecardEnums();

        for (int count = 0; count < metricsInfo.getOrderedMetricsSize(); ++count) {
            SimpleMetricI metric = metricsInfo.getOrderedMetric(count);
            Assert.isFalse(metric == null);

            Scorecard card = metric.getDefaultScorecard();
            if (card == null) {
                Err.pr("No scorecard for " + metric);
            } else {
                answer.addScorecard(card);
                answer.addMetric(metric);
            }
        }

        return answer;
    }

    /**
     * Copies the ordered metrics into a new array sized from getOrderedMetricsSize; an empty
     * metric list gives a zero-length array.
     */
    @Override public SimpleMetricI[] getOrderedValues() {
        SimpleMetricI[] values = new SimpleMetricI[metricsInfo.getOrderedMetricsSize()];
        for (int count = 0; count < metricsInfo.getOrderedMetricsSize(); ++count) {
            values[count] = metricsInfo.getOrderedMetric(count);
        }
        return values;
    }

    /**
     * Same copying as getOrderedValues, over the main metrics.
     */
    @Override public SimpleMetricI[] getMainMetrics() {
        SimpleMetricI[] simpleConstituents = new SimpleMetricI[metricsInfo.getMainMetricsSize()];
        for (int count = 0; count < metricsInfo.getMainMetricsSize(); ++count) {
            simpleConstituents[count] = metricsInfo.getMainMetric(count);
        }
        return simpleConstituents;
    }

    /**
     * Asserts that the name resolved to a scorecard, putting the unrecognised name in the message.
     */
    @Override public Scorecard getDefaultScorecard(String metricName) {
        Scorecard defaultScorecard = metricsInfo.getDefaultScorecardFromName(metricName);
        Assert.notNull(defaultScorecard, "Could not getDefaultScorecardFromName() b/c the name <" + metricName + "> not recognised");
        return defaultScorecard;
    }

    @Override public boolean isGreenhouseMetric(final SimpleMetricI e) {
        return metricsInfo.isGreenhouseMetric(e);
    }

    @Override public boolean isExplosibilityMetric(final SimpleMetricI e) {
        return metricsInfo.isExplosibilityMetric(e);
    }

    @Override public boolean isMainMetric(final SimpleMetricI e) {
        return metricsInfo.isMainMetric(e);
    }

    @Override public ScorecardEnums getScorecardEnums() {
        return this.scorecardEnums;
    }

    /**
     * Looks up through scorecardEnums, so only metrics that had a default scorecard when
     * setMetricsInfo ran can be found.
     */
    @Override public SimpleMetricI getMetricFromName(String name) {
        return scorecardEnums.getMetricFromName(name);
    }

    @Override public SimpleMetricI getDefaultWorkaround() {
        return metricsInfo.getDefaultWorkaround();
    }

    /**
     * Builds a new AttributedSubstance on each call; this holder's state takes no part.
     */
    @Override public AttributedSubstanceI createAttributedSubstance(MeasurableSubstanceI substance, boolean hidden) {
        return new AttributedSubstance(substance, hidden);
    }

    private static void pr(final String str) {
    }
}
