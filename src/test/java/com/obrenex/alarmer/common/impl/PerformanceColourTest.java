/*
 * Judges values against catalogue scorecards through a test `PerformanceInfoHolderI` built for 2
 * or 3 thresholds. It checks each result's name, colour and relief colour, the ordering rules for
 * thresholds on new scorecards, TARPs texts per performance, and the fire and CMTS danger colour
 * schemes. Helpers build the holder, take a metric's default scorecard from `GasMetricsInfo` over
 * that holder, and run `ascertainPerformance`. Every judgement also checks that the holder returns
 * the same performance object for the threshold number the value ends up with.
 */
package com.obrenex.alarmer.common.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrovel.common.gas.GasMetricsInfo;
import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.alarmer.common.serviceobjects.TARPSInfosReqDO;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A value against a catalogue scorecard's default 2 or 3 thresholds gives a performance, its
 * colour (from the current Metrop scheme) and relief colour; TARPs texts by threshold.
 */
class PerformanceColourTest {

    static PerformanceInfoHolderI holder(int thresholds) {
        // Passes true only for 2; the tests use only 2 and 3.
        return DomainSession.getDomainFactoryInstance().newTestPerformanceInfoHolder(thresholds == 2, "PerformanceColourTest",
                DomainSession.getDangerColourSchemeFactoryInstance());
    }

    static Scorecard scorecard(PerformanceInfoHolderI holder, String metric) {
        // Building `GasMetricsInfo` over the holder means the scorecard's performances come from
        // that same holder, which the identity check in `performance` relies on.
        return new GasMetricsInfo(holder).getMetricByName(metric).getDefaultScorecard();
    }

    static List<BigDecimal> decimals(String... values) {
        return Arrays.stream(values).map(BigDecimal::new).toList();
    }

    /** The performance's name; the holder gives the same performance for the threshold number set. */
    static String judge(PerformanceInfoHolderI holder, Scorecard card, String value, List<BigDecimal> thresholds) {
        return performance(holder, card, value, thresholds).toString();
    }

    static PerformanceI performance(PerformanceInfoHolderI holder, Scorecard card, String value, List<BigDecimal> thresholds) {
        // The value is stamped with the current time and held at scale 12.
        ValueAtTimeI v = ValueAtTime._newValueAtTimeInstance(new Date(), "PerformanceColourTest", new BigDecimal(value).setScale(12));
        PerformanceI performance = card.ascertainPerformance(v, thresholds);
        // The threshold number is read from the value after judging.
        assertSame(performance, holder.getPerformance(v.getThresholdNum()));
        return performance;
    }

    /** Name, colour and relief colour for the value against the default thresholds. */
    static List<Object> judge(PerformanceInfoHolderI holder, Scorecard card, String value) {
        PerformanceI p = performance(holder, card, value, card.getDefaultThresholds());
        return List.of(p.toString(), p.getColour(), p.getReliefColour());
    }

    static TARPSInfosReqDO tarps(String... texts) {
        TARPSInfosReqDO tarps = TARPSInfosReqDO.newInstance();
        // Text i belongs to threshold number i, starting at 0.
        for (int i = 0; i < texts.length; i++) tarps.add(i, texts[i]);
        return tarps;
    }

    @Test
    void valueAgainstTwoAndThreeThresholds() {
        PerformanceInfoHolderI three = holder(3);
        // Traced: 20 is under 30 (0, green); 40 lies between 30 and 50 (1, yellow); 52 between 50
        // and 55 (2, orange); 60 is over 55 (3, red with white relief).
        Scorecard co = scorecard(three, "Carbon Monoxide"); // 30, 50, 55 ppm
        assertEquals(List.of("Alarm Threshold 0", Color.GREEN, Color.BLACK), judge(three, co, "20"));
        assertEquals(List.of("Alarm Threshold 1", Color.YELLOW, Color.BLACK), judge(three, co, "40"));
        assertEquals(List.of("Alarm Threshold 2", Color.ORANGE, Color.BLACK), judge(three, co, "52"));
        assertEquals(List.of("Alarm Threshold 3", Color.RED, Color.WHITE), judge(three, co, "60"));
        assertEquals(List.of(Color.YELLOW, Color.ORANGE, Color.RED), List.of(three.getColour(1), three.getColour(2), three.getColour(3)));

        PerformanceInfoHolderI two = holder(2);
        // With two thresholds the top level is red and there is no orange, so asking for colour 3
        // throws.
        co = scorecard(two, "Carbon Monoxide"); // 30, 50 ppm
        assertEquals(List.of("Alarm Threshold 0", Color.GREEN, Color.BLACK), judge(two, co, "20"));
        assertEquals(List.of("Alarm Threshold 1", Color.YELLOW, Color.BLACK), judge(two, co, "40"));
        assertEquals(List.of("Alarm Threshold 2", Color.RED, Color.WHITE), judge(two, co, "60"));
        assertEquals(List.of(Color.YELLOW, Color.RED), List.of(two.getColour(1), two.getColour(2)));
        assertThrows(RuntimeException.class, () -> two.getColour(3));
    }

    @Test
    void thresholdRules() {
        PerformanceInfoHolderI three = holder(3);
        Scorecard co = scorecard(three, "Carbon Monoxide");
        // A value on a threshold has not passed it.
        assertEquals("Alarm Threshold 1", judge(three, co, "30", co.getDefaultThresholds()));
        // High values good: oxygen 19, 15, 12 %.
        Scorecard oxygen = scorecard(three, "Oxygen");
        // Oxygen falls through 19 and 15 towards 12. 15 reaches the second threshold and 12 the
        // third.
        assertEquals("Alarm Threshold 2", judge(three, oxygen, "15", oxygen.getDefaultThresholds()));
        assertEquals("Alarm Threshold 3", judge(three, oxygen, "12", oxygen.getDefaultThresholds()));
        // Changed thresholds are used in place of the defaults; all zero means any value above 0 is worst.
        assertEquals("Alarm Threshold 0", judge(three, co, "52", decimals("60", "70", "80")));
        assertEquals("Alarm Threshold 3", judge(three, co, "1", decimals("0", "0", "0")));
        assertEquals("Alarm Threshold 0", judge(three, co, "0", decimals("0", "0", "0")));
        // Thresholds must all go one way, the way that suits what is good, and match the count.
        assertThrows(RuntimeException.class, () -> newCard(three, WhatsGood.LOW_VALUES_GOOD, "30", "60", "50"));
        assertThrows(RuntimeException.class, () -> newCard(three, WhatsGood.HIGH_VALUES_GOOD, "30", "50", "60"));
        assertThrows(RuntimeException.class, () -> newCard(three, WhatsGood.LOW_VALUES_GOOD, "30", "50"));
    }

    static Scorecard newCard(PerformanceInfoHolderI holder, WhatsGood whatsGood, String... thresholds) {
        // Only the good direction and the thresholds vary; the name, gas, cluster, units and
        // options are fixed to CO.
        return DomainSession.getDomainFactoryInstance().newScorecard("CO", "Carbon_Monoxide", whatsGood, ClusterEnum.MAX,
                UnitsEnum.PPM, "CO", decimals(thresholds), ScorecardOptions.EXPLOSIVE, holder);
    }

    @Test
    void tarpsDescriptions() {
        PerformanceInfoHolderI three = holder(3);
        // Null clears the texts; new ones can then be set.
        three.setTARPs(null);
        three.setTARPs(tarps("Normal", "Ventilate", "Withdraw", "Evacuate"));
        // Texts 1 to 3 feed performances 1 to 3. Text 0 is not reachable through performance 0,
        // which throws instead.
        assertEquals(List.of("Ventilate", "Withdraw", "Evacuate"), List.of(three.getPerformance(1).getTARPsDescription(),
                three.getPerformance(2).getTARPsDescription(), three.getPerformance(3).getTARPsDescription()));
        assertThrows(RuntimeException.class, () -> three.getPerformance(0).getTARPsDescription());
        // A three-threshold holder needs four texts, one per level including 0, so three are
        // refused.
        assertThrows(RuntimeException.class, () -> three.setTARPs(tarps("Normal", "Ventilate", "Withdraw")));

        PerformanceInfoHolderI two = holder(2);
        two.setTARPs(null);
        // A two-threshold holder accepts four texts and uses only the ones at 1 and 2.
        two.setTARPs(tarps("Normal", "Ventilate", "Evacuate", "Unused"));
        assertEquals(List.of("Ventilate", "Evacuate"), List.of(two.getPerformance(1).getTARPsDescription(),
                two.getPerformance(2).getTARPsDescription()));
    }

    @Test
    void dangerColourSchemes() {
        DangerColourScheme fire = new FireDangerColourScheme();
        DangerColourScheme cmts = new CMTSDangerColourScheme();
        // The second argument supplies the scheme used for the description; here it is the scheme
        // itself.
        assertEquals("severe", fire.describeColour(new Color(0xf8, 0x99, 0x1c), () -> fire));
        assertEquals("veryHigh", cmts.describeColour(Color.BLUE, () -> cmts));
        // The session's scheme factory is passed as the supplier instead of the scheme.
        assertEquals("extreme", cmts.describeColour(Color.ORANGE, DomainSession.getDangerColourSchemeFactoryInstance()));
        // A colour the scheme does not hold throws rather than answering a name, and so does
        // `high()` on the CMTS scheme.
        assertThrows(RuntimeException.class, () -> cmts.describeColour(Color.PINK, () -> cmts));
        assertThrows(RuntimeException.class, cmts::high);
    }
}
