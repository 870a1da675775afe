/*
 * Builds metric calculators for one mock calc point that samples the named substances. The
 * readings that arrived are routed through `SubstancesToCalculators` into dirty calculators, which
 * an `AlarmCalculationAgent` runs. Each updated metric's display value is then collected by name.
 * Tests compare those maps with hand-worked compound values, check which formula the inputs
 * select, check that missing inputs or a zero denominator give no value, and check which metrics a
 * substance feeds. The holder, metrics info and calculator factory are static and shared by every
 * run.
 */
package com.obrenex.alarmer.common.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.common.gas.GasMetricsInfo;
import com.jalrovel.common.gas.MetricCalculatorFactory;
import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.CompositeGasSelectionEnum;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.SubstancesToCalculatorsI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Calculators made for a calc point's substances, its readings routed by
 * SubstancesToCalculators and run by AlarmCalculationAgent. Compound values were worked by hand
 * from the calculators' formulas (CO 50 ppm is 0.005 %).
 */
class PointMetricsTest {
    static final DomainFactoryI DF = DomainSession.getDomainFactoryInstance();
    /**
     * False asks the domain factory for the holder that is not the two-threshold one.
     */
    static final PerformanceInfoHolderI HOLDER = DF.newTestPerformanceInfoHolder(false, "PointMetricsTest", DomainSession.getDangerColourSchemeFactoryInstance());
    static final GasMetricsInfo INFO = new GasMetricsInfo(HOLDER);
    static final MetricCalculatorFactory FACTORY = MetricCalculatorFactory.newInstance(DomainSession.getValueAtTimeFactoryInstance(), HOLDER, DF, INFO);
    /**
     * Pairs of metric name and reading, in the form `run` takes.
     */
    static final String[] FOUR = {"Oxygen", "20", "Methane", "1", "Carbon Dioxide", "0.5", "Carbon Monoxide", "50"};

    /** The mock point, given what a real one holds: its calculators and an upcast diameter of 4 m. */
    static class Point extends MockCalcPoint {
        List<MetricCalculatorI> calcs;
        Point(List<AttributedSubstanceI> substances) { super("P1", substances); }
        @Override public PointAttributesI getPointAttributes() {
            // Each call builds fresh attributes with a diameter of 4; nothing is kept between
            // calls.
            PointAttributesI attributes = DF.newPointAttributes(1);
            attributes.setUpcastDiameter(new BigDecimal("4"));
            return attributes;
        }
        @Override public MetricCalculatorI getEitherMetricCalculator(SimpleMetricI metric) {
            return calcs.stream().filter(c -> metric.equals(c.getMetric())).findFirst().orElse(null);
        }
        @Override public MetricCalculatorI getEitherMetricCalculator(String name) {
            return calcs.stream().filter(c -> c.getMetric().getName().equals(name)).findFirst().orElse(null);
        }
    }

    static Map<String, String> map(String... namesAndValues) {
        Map<String, String> map = new HashMap<>();
        // Reads the arguments in name-value pairs, so an odd count throws when the last value is
        // read; a repeated name keeps its last value.
        for (int i = 0; i < namesAndValues.length; i += 2) map.put(namesAndValues[i], namesAndValues[i + 1]);
        return map;
    }

    static SubstancesToCalculatorsI router(List<CalcPointI> points) {
        // Points are given through a supplier that always returns the same list, and every
        // composite metric is selected.
        return DF.newSubstancesToCalculators(null, () -> points, CompositeGasSelectionEnum.ALL_COMPOSITES, INFO, FACTORY.newAllGasesInstance());
    }

    /** The point samples every named substance; a null value means that reading did not arrive. */
    static Map<String, String> run(boolean freshAir, String... readings) {
        List<AttributedSubstanceI> substances = new ArrayList<>();
        List<SubstanceAtPointValueI> arrived = new ArrayList<>();
        Date now = new Date();
        for (int i = 0; i < readings.length; i += 2) {
            MeasurableSubstanceI gas = FACTORY.getMeasurableGasByName(readings[i]);
            // Every named substance is attributed to the point, even one whose value is null, so
            // its calculators exist. Only non-null values become readings.
            substances.add(DF.newAttributedSubstance(gas, false));
            if (readings[i + 1] != null) arrived.add(DF.newSubstanceAtPointValue("P1", gas,
                    ValueAtTime._newValueAtTimeInstance(now, "PointMetricsTest", new BigDecimal(readings[i + 1]).setScale(12))));
        }
        Point point = new Point(substances);
        // Only the visible calculators are kept, so lookups and results cover only those.
        point.calcs = FACTORY.createMetricCalculators(point, true, false, true, freshAir).getVisibles();
        AlarmCalculationAgent agent = AlarmCalculationAgent.newInstance(HOLDER);
        agent.acceptCalculators(router(List.of(point)).createDirtyCalculators(arrived, 0), 0);
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < agent.getUiNeedsUpdatedFromSize(); i++) {
            BigDecimal value = agent.getUiNeedsClientValuesAt(i).getDisplayValue();
            // Stripping zeros and using plain notation turns, for example, 0.0060 into "0.006" to
            // match the hand-worked strings. A null display value keeps its key with a null value.
            values.put(agent.getUiNeedsUpdatedFromAt(i).getMetric().getName(), value == null ? null : value.stripTrailingZeros().toPlainString());
        }
        return values;
    }

    @Test
    void metricsOfAPointsReadings() {
        String[] readings = {"Oxygen", "20", "Methane", "1", "Carbon Dioxide", "0.5", "Carbon Monoxide", "50", "Nitrogen", "78",
                "Air Quantity", "20", "Temperature", "300", "Barometric Pressure", "100"};
        // Every raw reading reappears as its own metric, with the compound results added on top.
        Map<String, String> expected = map(readings);
        // 0.005 x 20 x 0.06; 0.005 / 0.5; 100 x 0.005 / (0.265 x 78 - 20); methane 21 x 0.01604 x 100 x 20 x 0.01
        // / (8.314 x 300) plus carbon dioxide 0.04401 x 100 x 20 x 0.005 / (8.314 x 300). Explosibility gives null.
        expected.putAll(map("CO Make", "0.006", "CO/CO2 Ratio", "0.01", "Grahams Ratio", "0.746268656716",
                "GHG Emissions", "0.002877435658"));
        assertEquals(expected, run(false, readings));
    }

    @Test
    void formsChosenByTheInputs() {
        // Without nitrogen, Graham's takes it as the balance: 100 x 0.005 / (0.265 x 78.495 - 20).
        assertEquals("0.624083377539", run(false, FOUR).get("Grahams Ratio"));
        // Fresh air: 0.00499 x 100 / (20.95 / 79.01859 x 78.495 - 20).
        assertEquals("0.615151792423", run(true, FOUR).get("Grahams Ratio"));
        // Air velocity 2 through the 4 m upcast makes 25.1327412 m3/s.
        assertEquals("0.003615892269", run(false, "Methane", "1", "Carbon Dioxide", "0.5", "Air Velocity", "2",
                "Temperature", "300", "Barometric Pressure", "100").get("GHG Emissions"));
    }

    @Test
    void notEnoughData() {
        // With the air quantity missing, only the raw CO metric appears; metrics needing that
        // reading get no entry at all, not even a null.
        assertEquals(map("Carbon Monoxide", "50"), run(false, "Carbon Monoxide", "50", "Air Quantity", null));
        // 0.265 x 80 - 21.2 is zero: a result with no value, not a failure.
        Map<String, String> zeroDenominator = run(false, "Oxygen", "21.2", "Nitrogen", "80", "Carbon Monoxide", "50");
        // The key is present with a null value, unlike the missing-input case above.
        assertTrue(zeroDenominator.containsKey("Grahams Ratio"));
        assertNull(zeroDenominator.get("Grahams Ratio"));
    }

    @Test
    void substanceRoutedToTheMetricsUsingIt() {
        SubstancesToCalculatorsI router = router(List.of());
        // The substance's own metric comes first, followed by each compound metric that reads it.
        assertEquals(List.of("Carbon Monoxide", "CO Make", "Grahams Ratio", "CO/CO2 Ratio"), router.getAffectedMetricNames(List.of("Carbon Monoxide")));
        assertEquals(List.of("Air Quantity", "CO Make", "GHG Emissions"), router.getAffectedMetricNames(List.of("Air Quantity")));
    }
}
