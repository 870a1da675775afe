/*
 * Feeds realtime property lines through SiteSubstanceMetaInfo.introduceKey and runs the calc chain
 * each line yields on register readings built here. The helpers turn a key and value into a CalcI,
 * wrap a raw string in a RegisterReading, and run the chain. Results come back as twelve-decimal
 * strings, or null when a limit or spike check drops the value. The last test captures standard
 * output to check what ScaleParseFactory.main prints.
 */
package com.jalrovel.server.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.server.store.OpcTypes;
import com.obrenex.server.store.Calc;
import com.obrenex.server.store.RegisterReading;
import com.obrenex.server.store.ScaleParseFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Realtime-line directives become a point's calc chain, which converts raw register values.
 */
class RealtimeConversionTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own meta,
     * and key clashes can only arise within one test.
     */
    final SiteSubstanceMetaInfo meta = new SiteSubstanceMetaInfo(new OpcTypes());

    CalcI calc(String key, String value) {
        return meta.introduceKey(key, value, GasSourceType.OPC_REALTIME).getCalc();
    }

    /**
     * The register name is fixed because only the value matters here. isHigh picks the second
     * range of a DUAL_SCALE directive, as the dual case below shows.
     */
    static RegisterReading reading(String raw, boolean isHigh) {
        RegisterReading reading = new RegisterReading("R");
        reading.setRegisterValue(raw);
        reading.isHigh = isHigh;
        return reading;
    }

    /**
     * Runs the chain with execute directly, unlike the first test, which goes through
     * Calc.executeRegisterReading with the point's key.
     */
    static String convert(CalcI calc, String raw, boolean isHigh) {
        return calc.execute(reading(raw, isHigh));
    }

    @Test
    void lineConvertsRawValueThroughItsCalcChain() {
        AtSamplePointPropFileLine line = meta.introduceKey("Tube_1|CH4",
                "N7:10|INT|SCALE:0->16000,0->100|CALC:/5|LIMIT:0->10", GasSourceType.OPC_REALTIME);
        assertEquals("N7:10", line.getRegisterName());
        // 4000 of 16000 is 25 %, divided by 5 is 5, within 0..10
        assertEquals("5.000000000000", Calc.executeRegisterReading(line.getCalc(), "Tube_1|CH4", reading("4000", false)));
        // 12000 gives 75 / 5 = 15, above the limit
        assertNull(Calc.executeRegisterReading(line.getCalc(), "Tube_1|CH4", reading("12000", false)));
    }

    @Test
    void prefixedDirectivesAreNotTakenForPlainOnes() {
        // 60 / 4 = 15 lies within 0..20, but 100 / 4 = 25 does not, so that reading gives null.
        CalcI limitCalc = calc("T|LC", "R1|FLOAT|LIMIT_CALC:/4;0->20");
        assertEquals("15.000000000000", convert(limitCalc, "60", false));
        assertNull(convert(limitCalc, "100", false));

        // 50 of 0..100 maps to 2.5 on 0..5. 120 falls outside the raw range and gives null.
        CalcI limitScale = calc("T|LS", "R2|LIMIT_SCALE:0->100,0->5");
        assertEquals("2.500000000000", convert(limitScale, "50", false));
        assertNull(convert(limitScale, "120", false));

        // Raw 50 of 0..100 gives 2.5 on the low range 0..5 and 25 on the high range 0..50.
        CalcI dual = calc("T|DS", "R3|DUAL_SCALE:0->100;0->5,0->50");
        assertEquals("2.500000000000", convert(dual, "50", false));
        assertEquals("25.000000000000", convert(dual, "50", true));

        assertEquals("25.000000000000", convert(calc("T|M", "R4|CALC:*2.5"), "10", false));
    }

    @Test
    void ignoreSpikeDropsAJumpAndComparesWithIt() {
        // 10 is taken, 25 is dropped as a jump, and then 24 is taken. The test therefore expects
        // 24 to be compared with the dropped 25, not with the last taken value of 10.
        CalcI spike = calc("T|SP", "R5|IGNORE_SPIKE");
        assertEquals("10.000000000000", convert(spike, "10", false));
        assertNull(convert(spike, "25", false));
        assertEquals("24.000000000000", convert(spike, "24", false));
    }

    @Test
    void flagsAndTypesAddNoCalc() {
        AtSamplePointPropFileLine line = meta.introduceKey("T|FL", "R6|BOOL|HIDDEN|ALARM_COMMS_DELAY:30", GasSourceType.OPC_REALTIME);
        assertTrue(line.isHidden());
        assertEquals(30, line.getAlarmCommsDelaySeconds());
        assertEquals("true", convert(line.getCalc(), "true", false));
        // A bare register name carries no directive, so its chain reports isNull.
        assertTrue(calc("T|PLAIN", "R7").isNull());
    }

    @Test
    void badLinesRefused() {
        calc("T|X", "R8");
        // Introducing the key T|X a second time is refused, even with a different register.
        assertThrows(RuntimeException.class, () -> calc("T|X", "R9"));
        // Addition in CALC and multiplication in LIMIT_CALC are expected to be refused, while
        // CALC:*2.5 and LIMIT_CALC:/4 are accepted above.
        assertThrows(RuntimeException.class, () -> calc("T|ADD", "R10|CALC:+2"));
        assertThrows(RuntimeException.class, () -> calc("T|LMUL", "R11|LIMIT_CALC:*2;0->20"));
    }

    @Test
    void scaleMainPrintsItsSampleScale() {
        // Output goes to an autoflushing buffer and is restored in finally, so a failing main
        // cannot leave System.out pointing at the buffer for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            ScaleParseFactory.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("3277.000000000000->16384.000000000000,0.000000000000->5.000000000000", captured.toString().trim());
    }
}
