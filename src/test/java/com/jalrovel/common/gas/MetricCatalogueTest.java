/*
 * Checks the gas metric catalogue that GasMetricsInfo builds over a test performance-info holder.
 * It covers default thresholds in the two- and three-threshold forms, the order of metric names,
 * units and chart data, the main and greenhouse kinds, and scorecard lookup by name. Each test
 * builds its own catalogue with catalogue, reads a metric's default scorecard thresholds with
 * thresholds, and compares them with lists that decimals makes.
 */
package com.jalrovel.common.gas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.common.domain.ChartMetaInfoI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.UnitsEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The metric catalogue for 2 and for 3 thresholds. The catalogue's lists are static, so the
 * checks read the newest metrics (by name, or the last 19 in order).
 */
class MetricCatalogueTest {

    /**
     * Only the value 2 gives the two-threshold catalogue; any other number, not just 3, gives the
     * three-threshold one.
     */
    static GasMetricsInfo catalogue(int thresholds) {
        return new GasMetricsInfo(DomainSession.getDomainFactoryInstance().newTestPerformanceInfoHolder(
                thresholds == 2, "MetricCatalogueTest", DomainSession.getDangerColourSchemeFactoryInstance()));
    }

    /**
     * The result can be null, as it is for Vacuum, so callers compare it directly rather than
     * iterating it.
     */
    static List<BigDecimal> thresholds(GasMetricsInfo info, String metric) {
        return info.getMetricByName(metric).getDefaultScorecard().getDefaultThresholds();
    }

    /**
     * BigDecimal.equals compares scale, so "0.50" would not equal "0.5"; the expected strings must
     * carry the catalogue's two decimal places.
     */
    static List<BigDecimal> decimals(String... values) {
        return Arrays.stream(values).map(BigDecimal::new).toList();
    }

    @Test
    void catalogueForTwoAndThreeThresholds() {
        GasMetricsInfo two = catalogue(2);
        assertEquals(decimals("0.50", "1.25"), thresholds(two, "Carbon Dioxide"));
        GasMetricsInfo three = catalogue(3);
        // The three-threshold form keeps the two-threshold values for Carbon Dioxide and adds a
        // third above them.
        assertEquals(decimals("0.50", "1.25", "1.35"), thresholds(three, "Carbon Dioxide"));
        // Oxygen's thresholds fall rather than rise: 19.00, then 15.00, then 12.00.
        assertEquals(decimals("19.00", "15.00", "12.00"), thresholds(three, "Oxygen"));

        // subList throws if fewer than 19 names exist, so a shrinking catalogue fails here rather
        // than at the comparison.
        String[] names = GasMetricsInfo.orderedNames();
        assertEquals(List.of("Carbon Dioxide", "Carbon Monoxide", "Oxygen", "Methane", "Hydrogen", "Nitrogen",
                "Air Velocity", "Barometric Pressure", "Temperature", "Water Pressure", "Air Quantity", "Smoke",
                "Battery Charge", "Vacuum", "CO Make", "Grahams Ratio", "CO/CO2 Ratio", "GHG Emissions", "Explosibility"),
                Arrays.asList(names).subList(names.length - 19, names.length));

        SimpleMetricI co = three.getMetricByName("Carbon Monoxide");
        assertSame(UnitsEnum.PPM, co.getUnitsEnum());
        ChartMetaInfoI chart = co.getChartMeta();
        assertEquals("Carbon Monoxide", chart.getChartName());
        assertEquals(" ppm", chart.getRangeUnitsLabel());
        assertEquals(new BigDecimal("100"), chart.getRangeMax());
        // The same object is returned on a second call, so the chart data is held by the metric,
        // not rebuilt per call.
        assertSame(chart, co.getChartMeta());
    }

    @Test
    void twoThresholdDefaultsAndVacuumWithout() {
        GasMetricsInfo two = catalogue(2);
        assertEquals(decimals("0.00", "100.00"), thresholds(two, "Smoke"));
        assertEquals(decimals("80.00", "40.00"), thresholds(two, "Battery Charge"));
        assertEquals(decimals("19.00", "15.00"), thresholds(two, "Oxygen"));
        // Vacuum has no default thresholds: null, not an empty list.
        assertNull(thresholds(two, "Vacuum"));
    }

    @Test
    void kindsAndOrderOfMetrics() {
        GasMetricsInfo info = catalogue(3);
        assertTrue(info.isMainMetric(info.getMetricByName("Carbon Dioxide")));
        assertFalse(info.isMainMetric(info.getMetricByName("Nitrogen")));
        assertFalse(info.isMainMetric(info.getMetricByName("CO Make")));
        assertTrue(info.isGreenhouseMetric(info.getMetricByName("GHG Emissions")));
        assertSame(MeasurableGas.NITROGEN, ((GasMetric) info.getMetricByName("Nitrogen")).getSingleGasMeasurement());
        // A derived metric such as CO Make measures no single gas, so it gives null.
        assertNull(((GasMetric) info.getMetricByName("CO Make")).getSingleGasMeasurement());
        assertEquals("Carbon Dioxide", info.getDefaultWorkaround().getName());
        // The exact value -2 is checked, not just the sign.
        assertEquals(-2, info.getStringComparator().compare("Carbon Dioxide", "Oxygen"));
    }

    @Test
    void scorecardsFoundByName() {
        GasMetricsInfo info = catalogue(3);
        // The lookup accepts either spaces or underscores, and the long name returned need not
        // match the form asked for: "Air Velocity" finds "Air_Velocity", while "CO_Make" finds "CO
        // Make".
        assertEquals("Air_Velocity", info.getDefaultScorecardFromName("Air Velocity").getLongName());
        assertEquals("CO Make", info.getDefaultScorecardFromName("CO_Make").getLongName());
        assertEquals("Explosibility", info.getDefaultScorecardFromName("Explosibility").getLongName());
        // An unknown name gives null rather than throwing.
        assertNull(info.getDefaultScorecardFromName("Radon"));
    }
}
