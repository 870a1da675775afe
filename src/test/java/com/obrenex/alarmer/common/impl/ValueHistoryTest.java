/*
 * Exercises the domain factory's value histories: a SporadicList keyed by time, a TickList indexed
 * by tick, and a SubstanceFlow over ticks. It also round-trips a substance-at-point value through
 * text and checks the mid and end points of the readings tables. value() and plain() wrap
 * BigDecimals and print them back, so assertions compare short strings. points() flattens a
 * MidAndEndI into comparable text.
 */
package com.obrenex.alarmer.common.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.common.gas.MetricCalculatorFactory;
import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.SporadicListI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.SubstanceFlowI;
import com.obrenex.alarmer.common.domain.TickListI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.MidAndEndI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.common.utils.SeaLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Value history in SporadicList, TickList and SubstanceFlow; a value at time written and
 * parsed back; the redundant readings tables' mid and end points.
 */
class ValueHistoryTest {
    static final DomainFactoryI DF = DomainSession.getDomainFactoryInstance();
    static final MeasurableSubstanceI METHANE = MetricCalculatorFactory.newQuickInstance().getMETHANEMeasurableGas();

    /**
     * Every sample gets scale 12, so all values share one scale. setScale without a rounding mode
     * throws if more than twelve decimals would be needed.
     */
    static ClientValueI value(Date time, String value) {
        return ClientValueFactory.newInstance(ValueAtTime._newValueAtTimeInstance(time, "ValueHistoryTest", new BigDecimal(value).setScale(12)));
    }

    /**
     * Strips the scale-12 padding: 0.210000000000 gives 0.21, and 40.000000000000 gives 40 rather
     * than 4E+1 because toPlainString is used.
     */
    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    @Test
    void sporadicListMergesSameTimeSamplesAndKeepsItsBuffer() {
        // Four distinct times leave three entries, dropping the 1-second sample, as getFirstDate
        // shows later.
        SporadicListI list = DF.newSporadicList("ValueHistoryTest", 3, 2);
        for (int s = 1; s <= 4; s++) list.add(new Date(s * 1000L), value(new Date(s * 1000L), "" + s));
        assertEquals(3, list.getCount());
        // Full, but a same-time sample is only merged into a composite and evicts nothing.
        list.add(new Date(4000), value(new Date(4000), "40"));
        assertEquals(3, list.getCount());
        assertEquals(new Date(2000), list.getFirstDate());
        assertTrue(list.getMostRecent().isComposite());
        assertEquals("40", plain(list.getMostRecent().getDisplayValue()));
        // getAllItems lists the composite's two samples, 4 then 40, followed by the older values
        // newest first. getDisplayItems gives two values oldest first, with the composite shown by
        // its display value 40.
        assertEquals(List.of("4", "40", "3", "2"), list.getAllItems(ErrorOn.NOTHING).stream().map(v -> plain(v.getDisplayValue())).toList());
        assertEquals(List.of("3", "40"), list.getDisplayItems(ErrorOn.NOTHING).stream().map(v -> plain(v.getDisplayValue())).toList());
        // An empty list throws when asked for display items under ErrorOn.EVERYTHING.
        assertThrows(RuntimeException.class, () -> DF.newSporadicList("ValueHistoryTest", 3, 2).getDisplayItems(ErrorOn.EVERYTHING));
    }

    @Test
    void tickListDropsTheOldest() {
        // System.out is swapped to capture what TickList.main prints. It is restored in finally so
        // that a failure does not leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            TickList.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of("Expect to see 8 to 13 inclusive:", "\t8", "\t9", "\t10", "\t11", "\t12", "\t13"), printed.toString().lines().toList());

        // An empty tick list throws when items are requested under ErrorOn.EVERYTHING.
        TickListI ticks = DF.newTickList("ValueHistoryTest", 3, 0);
        assertThrows(RuntimeException.class, () -> ticks.getItems(2, ErrorOn.EVERYTHING));
        ticks.addAt(0, "a");
        ticks.addAt(1, "b");
        // Asking for four items when only two were added pads the front with nulls, oldest first.
        // Arrays.asList is used because List.of rejects nulls.
        assertEquals(Arrays.asList(null, null, "a", "b"), ticks.getItems(4, ErrorOn.NOTHING));

        // A substance flow keeps the last two ticks of its substance.
        SubstanceFlowI flow = DF.newSubstanceFlow(METHANE, 2);
        // Ticks 0 to 2 store 0.20, 0.21 and 0.22. With room for two, tick 0 is gone, so
        // getValue(0) is null.
        for (int tick = 0; tick < 3; tick++) flow.storeInHistory(tick, value(new Date(tick * 1000L), "0.2" + tick));
        assertNull(flow.getValue(0));
        assertEquals("0.21", plain(flow.getValue(1).getValue()));
        assertEquals("0.22", plain(flow.getLastItem(ErrorOn.EVERYTHING).getValue()));
    }

    @Test
    void valueAtTimeWrittenAndParsedBack() {
        // The 123 milliseconds check that the text round trip keeps milliseconds.
        Date time = new Date(1_700_000_000_123L);
        SubstanceAtPointValueI written = DF.newSubstanceAtPointValue("P1", METHANE, value(time, "0.25").getValueAtTime());
        // written.toString() is parsed back into the empty value made by
        // newSubstanceAtPointValue().
        SubstanceAtPointValueI read = DF.parseSubstanceAtPointValueForClientFrom(DF.newSubstanceAtPointValue(), written.toString(),
                MetricCalculatorFactory.newQuickInstance().newAllGasesInstance(), DomainSession.getValueAtTimeFactoryInstance());
        assertEquals("P1", read.getSamplePointId());
        assertEquals(METHANE, read.getSubstance());
        // BigDecimal.equals also compares scale, so the parsed value has kept its twelve decimal
        // places.
        assertEquals(new BigDecimal("0.250000000000"), read.getValueAtTime().getValue());
        assertEquals(time, read.getValueAtTime().atTime());
    }

    static List<Object> points(MidAndEndI m) {
        // Arrays.asList accepts the null trigger that getMidPoint returns.
        return Arrays.asList(SeaLogger.format(m.getMidPoint()), SeaLogger.format(m.getEndPoint()), m.getTriggerNext());
    }

    @Test
    void readingsTableMidAndEndPoints() {
        Date reading = SeaLogger.strToDate("2024-09-10 23:34:56.450");
        ReadingsTableI ten = DF.getReadingsTableTEN_MINUTELY();
        // Ten-minutely: 23:34:56.450 falls in the slot that ends at 23:40, with mid point 23:35.
        // The slot before 23:35 ends at 23:30. The slot before 00:05 ends at midnight, with the
        // trigger set.
        assertEquals(Arrays.asList("2024-09-10 23:35:00.000", "2024-09-10 23:40:00.000", null), points(ten.getMidPoint(reading)));
        assertEquals(List.of("2024-09-10 23:25:00.000", "2024-09-10 23:30:00.000", false), points(ten.getPriorMidPoint(ten.getMidPoint(reading).getMidPoint())));
        assertEquals(List.of("2024-09-10 23:55:00.000", "2024-09-11 00:00:00.000", true), points(ten.getPriorMidPoint(SeaLogger.strToDate("2024-09-11 00:05:00.000"))));

        ReadingsTableI hourly = DF.getReadingsTableHOURLY();
        // Hourly slots have their mid point on the half hour. Asking for the prior slot at exactly
        // 00:00 returns the slot ending then, with the trigger set.
        assertEquals(Arrays.asList("2024-09-10 23:30:00.000", "2024-09-11 00:00:00.000", null), points(hourly.getMidPoint(reading)));
        assertEquals(List.of("2024-09-10 23:30:00.000", "2024-09-11 00:00:00.000", true), points(hourly.getPriorMidPoint(SeaLogger.strToDate("2024-09-11 00:00:00.000"))));

        ReadingsTableI daily = DF.getReadingsTableDAILY();
        // Daily slots have their mid point at noon. The prior slot for the reading is the previous
        // day's, with the trigger false.
        assertEquals(Arrays.asList("2024-09-10 12:00:00.000", "2024-09-11 00:00:00.000", null), points(daily.getMidPoint(reading)));
        assertEquals(List.of("2024-09-09 12:00:00.000", "2024-09-10 00:00:00.000", false), points(daily.getPriorMidPoint(reading)));

        // The minutely table gives no mid point and throws.
        assertThrows(RuntimeException.class, () -> DF.getReadingsTableMINUTELY().getMidPoint(reading));
    }
}
