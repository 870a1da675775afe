/*
 * Checks the fixed sequence of simulated raw values that the quick calculator factory's provider
 * returns for each gas. The provider needs a catalogue, which is built once before all the tests.
 * read draws a number of values for one gas and joins them as plain strings for a single
 * comparison. Reading past the end with REPEAT_LAST repeats the final value. A gas that has no
 * sequence, or a call with the third argument true, throws.
 */
package com.jalrovel.common.gas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasesRawDataProviderI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.common.utils.datagen.OnLast;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Simulated raw values, one fixed sequence per gas, from the factory's provider.
 */
class RawGasValuesTest {
    /**
     * Methane's sequence has 13 values, so a read of 14 with REPEAT_LAST ends with a second 0.49.
     */
    static final String METHANE = "0.12 0.13 0.14 0.15 0.18 0.20 0.22 0.23 0.24 0.25 0.27 0.48 0.49";

    /** The provider names its sequences after the catalogue's metrics, so a catalogue must exist. */
    @BeforeAll
    static void catalogue() {
        new GasMetricsInfo(DomainSession.getDomainFactoryInstance().newTestPerformanceInfoHolder(false, "RawGasValuesTest",
                DomainSession.getDangerColourSchemeFactoryInstance()));
    }

    static GasesRawDataProviderI provider() {
        return MetricCalculatorFactory.newQuickInstance().newGasesRawDataProvider();
    }

    /**
     * toPlainString keeps the scale and avoids exponent form, so a value reads "1.00" rather than
     * "1" or "1E+0".
     */
    static String read(GasesRawDataProviderI provider, MeasurableSubstanceI gas, int count, OnLast onLast) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) values.add(provider.getNum(gas, onLast, false).toPlainString());
        return String.join(" ", values);
    }

    @Test
    void sequencesForEachGas() {
        GasesRawDataProviderI provider = provider();
        assertEquals(METHANE + " 0.49", read(provider, MeasurableGas.METHANE, 14, OnLast.REPEAT_LAST));
        // Hydrogen gives the same values as Methane.
        assertEquals(METHANE + " 0.49", read(provider, MeasurableGas.HYDROGEN, 14, OnLast.REPEAT_LAST));
        // Oxygen holds at 20.41 for four reads, then climbs by 0.01 to 20.50, and the 14th read
        // repeats 20.50.
        assertEquals("20.41 20.41 20.41 20.41 20.42 20.43 20.44 20.45 20.46 20.47 20.48 20.49 20.50 20.50",
                read(provider, MeasurableGas.OXYGEN, 14, OnLast.REPEAT_LAST));
        assertEquals("0.40 0.41 0.42 0.43 0.44 0.45 0.46 0.47 0.48 0.49 0.49 0.49 0.49 0.49",
                read(provider, MeasurableGas.CARBON_DIOXIDE, 14, OnLast.REPEAT_LAST));
        assertEquals("1.00 3.10 5.21 6.32 10.49 20.52 25.67 26.73 28.90 30.11 30.31 40.47 51.48 51.48",
                read(provider, MeasurableGas.CARBON_MONOXIDE, 14, OnLast.REPEAT_LAST));
    }

    @Test
    void countingFromTheNextStartTakesNoOnLast_AndAGasWithoutASequenceIsAnError() {
        GasesRawDataProviderI provider = provider();
        // With the third argument true, the call throws even though RESTART is given.
        assertThrows(RuntimeException.class, () -> provider.getNum(MeasurableGas.METHANE, OnLast.RESTART, true));
        // Temperature has no sequence, so any read of it throws.
        assertThrows(RuntimeException.class, () -> provider.getNum(MeasurableGas.TEMPERATURE, OnLast.RESTART, false));
    }
}
