/*
 * Runs a batch of metric calculators at one data index and collects, in two parallel lists, the
 * calculators and client values the UI should show. acceptCalculators first clears both lists. It
 * then skips non-physical sample points, runs each remaining calculator's index calculation and
 * stores any result in that calculator's history. A result is added for the UI only when its point
 * has a display name. For performance calculators, ensureWorst runs before the calculation and
 * calculateWorst after it; both are empty here so subclasses can supply them. The lists are handed
 * out directly, so each later call replaces what callers see.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.List;

public class AlarmCalculationAgent {
    /**
     * Kept for subclasses; the methods in this class never read it.
     */
    public final   PerformanceInfoHolderI performanceFactory;

    public static AlarmCalculationAgent newInstance(PerformanceInfoHolderI performanceFactory) {
        final AlarmCalculationAgent result = new AlarmCalculationAgent(performanceFactory);
        return result;
    }

    protected AlarmCalculationAgent(PerformanceInfoHolderI performanceFactory) {
        this.performanceFactory = performanceFactory;
    }

    /**
     * Parallel to uiNeedsClientValues: index i in both lists refers to the same calculator and the
     * value it produced, because acceptCalculators appends to both together.
     */
    private List<MetricCalculatorI> uiNeedsUpdatedFrom = new ArrayList<>();
    private List<ClientValueI> uiNeedsClientValues     = new ArrayList<>();
    private final static boolean DEBUG = false;

    public int getUiNeedsUpdatedFromSize() {
        return uiNeedsUpdatedFrom.size();
    }

    /**
     * Note not a Collections.unmodifiableList - for JavaFX convenience.
     * @return Originals.
     */
    public List<MetricCalculatorI> uiNeedsUpdatedFromForJavaFXS() {
        return uiNeedsUpdatedFrom;
    }

    /**
     * Note not a Collections.unmodifiableList - for JavaFX convenience.
     * @return Originals
     */
    public List<ClientValueI> uiNeedsClientValuesForJavaFXS() {
        return uiNeedsClientValues;
    }

    public MetricCalculatorI getUiNeedsUpdatedFromAt(int i) {
        return uiNeedsUpdatedFrom.get(i);
    }

    public ClientValueI getUiNeedsClientValuesAt(int j) {
        return uiNeedsClientValues.get(j);
    }

    /**
     * calculators is a raw list whose elements must be MetricCalculatorI, or the cast below throws
     * ClassCastException; indexIntoDataAt is passed unchanged to every doIdxCalculation.
     */
    public void acceptCalculators(List calculators, Integer indexIntoDataAt) {
        Assert.isFalse(calculators == null);
        // Clearing first means both lists describe only this call; a caller holding the list
        // references sees them emptied and refilled.
        uiNeedsUpdatedFrom.clear();
        uiNeedsClientValues.clear();
        for (int i = 0; i < calculators.size(); i++) {
            final MetricCalculatorI currentCalc = (MetricCalculatorI) calculators.get(i);
            final CalcPointI clientSamplePoint = currentCalc.getClientSamplePoint();
            // toShow always returns false, so the two-argument pr below never prints.
            final Boolean aShow = toShow(clientSamplePoint);
            // Non-physical points are skipped entirely: no calculation runs and nothing is added
            // for the UI.
            if (clientSamplePoint.isNonPhysical()) {
                pr("isNull <" + clientSamplePoint + ">");
            } else {
                if (clientSamplePoint.getDisplayName() == null) {
                    pr("has no displayName <" + clientSamplePoint + ">");
                }
                pr("CalcAgent: About to try and get data at " + indexIntoDataAt + " for " + currentCalc.getMetric() + " from "
                        + currentCalc.getClientSamplePoint(),
                        aShow);
                final SimpleMetricI metric = currentCalc.getMetric();
                if (currentCalc.isPerformance()) {
                    ensureWorst(clientSamplePoint, metric);
                }
                // Inputs are reset on every pass before the calculation, whether or not it later
                // yields a value.
                currentCalc.clearInputs();
                // A null result leaves the calculator out of both UI lists and stores nothing in
                // its history.
                final ValueAtTimeI valueAtTimeI = currentCalc.doIdxCalculation(indexIntoDataAt);
                if (valueAtTimeI != null) {
                    // The factory result is cast to the concrete ClientValue, so the factory must
                    // return that class or this throws ClassCastException.
                    final ClientValue clientValue = (ClientValue) ClientValueFactory.newInstance(valueAtTimeI);
                    currentCalc.storeInCalculationsHistory(clientValue);
                    // calculateWorst runs only after the value is already in the calculator's
                    // history.
                    if (currentCalc.isPerformance()) {
                        calculateWorst(currentCalc);
                    }
                    if (clientSamplePoint.getDisplayName() != null ) { // only points with a display name go to the UI
                        uiNeedsClientValues.add(clientValue);
                        uiNeedsUpdatedFrom.add(currentCalc);
                    }
                } else { // no calc performed - null result
                    pr("Not enough data for calculation of " + currentCalc.getMetric());
                }
            }
        }
    }

    // Checks and ensures that info, warning etc gauges are made etc
    protected void ensureWorst(CalcPointI clientSamplePoint, SimpleMetricI metric) {

    }

    // Only for Worst info, warning etc
    protected void calculateWorst(MetricCalculatorI currentCalc) {

    }

    private static Boolean toShow(CalcPointI clientSamplePoint) {
        return false;
    }

    /**
     * Prints only when DEBUG is true, and DEBUG is a false constant.
     */
    private static void pr(String s) {
        if (DEBUG) {
            System.out.println("AlarmCalculationAgent: " + s);
        }
    }

    /**
     * The show flag is unboxed, so it must not be null.
     */
    private static void pr(String s, Boolean show) {
        if (show) {
            Err.pr(s);
        }
    }
}
