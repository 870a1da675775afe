/*
 * Drives JEasyRegisterIO against StandInOpcServer, which reads its registers from a file named by
 * a system property. Before each test, connect() writes that file, maps keys to register lines,
 * builds the IO object and creates a Realtime register group. The tests then read, write and
 * refuse registers by key. This includes the Sequence_Timestamp complex name, whose parts are the
 * TS.* registers.
 */
package com.obrenex.alarmer.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.business.SiteSubstanceMetaInfo;
import com.jalrovel.server.business.SmartgasHome;
import com.obrenex.server.store.NullFakeSubstitute;
import com.obrenex.server.store.RegisterReading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javafish.clients.opc.JOpc;
import javafish.clients.opc.StandInOpcServer;
import javafish.clients.opc.exception.SynchReadException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JEasyRegisterIO over the stand-in OPC server, with a register group made from realtime-style
 * lines and the tube bundle's Sequence_Timestamp complex name. Each test gets its own register file.
 */
class JEasyRegisterIOTest {
    static final String METHANE = "Tube_1|Methane", OXYGEN = "Tube_1|Oxygen", MAINTENANCE = "Maintenance_Mode";
    @TempDir
    Path dir;
    JEasyRegisterIO io;

    @BeforeEach
    void connect() throws IOException {
        // Each line is register=type,value, where a trailing BAD marks bad quality. R13 has no
        // line. The TS.* lines hold the timestamp parts and the Completely_Written flag.
        Path file = Files.write(dir.resolve("registers.txt"), List.of("R10=I2,42", "R11=R8,3.5", "R12=I2,7,BAD",
                "R20=I2,0", "TS.Year=I2,2024", "TS.Month=I2,5", "TS.Day=I2,17", "TS.Hour=I2,8", "TS.Minute=I2,30",
                "TS.Second=I2,15", "TS.uSec=I2,250", "TS.Completely_Written=I2,1"));
        // A system property is JVM-wide, so each test sets it again to point at its own fresh file
        // before connecting.
        System.setProperty(StandInOpcServer.REGISTERS_PROPERTY, file.toString());
        Properties lines = new Properties();
        // Each value is register|type with an optional CALC step. Analyser_Offline_Man names no
        // register, and Sequence_Timestamp names the TS prefix.
        lines.setProperty(METHANE, "R10|INT|CALC:/10");
        lines.setProperty(OXYGEN, "R11|DOUBLE");
        lines.setProperty("Tube_2|Methane", "R12|INT");
        lines.setProperty("Tube_3|Methane", "R13|INT");
        lines.setProperty(MAINTENANCE, "R20|INT");
        lines.setProperty("Analyser_Offline_Man", "do_not_need_to_know");
        lines.setProperty("Sequence_Timestamp", "TS|INT");
        io = new JEasyRegisterIO(new JOpc("localhost", "Stand.In", "test"), "Stand.In",
                new SiteSubstanceMetaInfo(new OpcTypes()), new NullFakeSubstitute(), "sc-s_realtime.properties", 1,
                SmartgasHome.newInstance().getTBComplexNames());
        io.createRegisterGroup(lines, "Realtime");
    }

    static Object value(RegisterReading reading) {
        // Fails with the reading's own text as the message, then returns the debug value.
        assertTrue(reading.isValueOkay(), reading.toString());
        return reading.getValueDbg();
    }

    @Test
    void readsAndWritesTheRegistersOfARealtimeGroup() {
        // Read with true, METHANE gives 42, the stored value without its CALC:/10 step. The on/off
        // register read with false gives a boolean.
        assertEquals(42, value(io.readRegister(METHANE, true)));
        assertEquals(3.5, value(io.readRegister(OXYGEN, true)));
        assertEquals(false, value(io.readRegister(MAINTENANCE, false)));
        // The complex read returns the seven timestamp parts in order, without the
        // Completely_Written flag.
        List<RegisterReading> timestamp = io.readComplexRegister("Sequence_Timestamp", true, "test");
        assertEquals(List.of(2024, 5, 17, 8, 30, 15, 250),
                timestamp.stream().map(JEasyRegisterIOTest::value).collect(Collectors.toList()));
        // Once Completely_Written is cleared, the complex read returns null.
        StandInOpcServer.getInstance().write("TS.Completely_Written", 0);
        assertNull(io.readComplexRegister("Sequence_Timestamp", true, "test"), "read while being written");

        // Switching on stores 1 in the register. It reads back as true with the flag false, and as
        // 1 with the flag true.
        assertTrue(io.writeOnOffRegister(MAINTENANCE, true, true).okay);
        assertEquals(true, value(io.readRegister(MAINTENANCE, false)));
        assertEquals(1, value(io.readRegister(MAINTENANCE, true)), "a PLC bit is 1 for on");
        assertTrue(io.writeNumberRegister(METHANE, 17, true, null).okay);
        assertEquals(17, value(io.readRegister(METHANE, true)));
    }

    @Test
    void numberWriteNeedsAnEarlierReadOfItsRegister() {
        // A number write throws until its register has been read once; after that read, the same
        // write succeeds.
        assertThrows(RuntimeException.class, () -> io.writeNumberRegister(OXYGEN, 1.5, true, null));
        assertEquals(3.5, value(io.readRegister(OXYGEN, true)));
        assertTrue(io.writeNumberRegister(OXYGEN, 1.5, true, null).okay);
        assertEquals(1.5, value(io.readRegister(OXYGEN, true)));
    }

    @Test
    void badQualityAndMissingRegistersReadInError() {
        RegisterReading bad = io.readRegister("Tube_2|Methane", true);
        // Bad quality makes the reading not okay but keeps the value 7. A register missing from
        // the file gives a SynchReadException.
        assertFalse(bad.isValueOkay());
        assertEquals(7, bad.getValueDbg());
        RegisterReading missing = io.readRegister("Tube_3|Methane", true);
        assertFalse(missing.isValueOkay());
        assertInstanceOf(SynchReadException.class, missing.getException());
    }

    @Test
    void keysWithoutARegisterAreRefused() {
        // Neither the key with no register nor the complex name has a single register name.
        // Reading the first, or writing an unmapped key, throws.
        assertNull(io.getRegisterName("Analyser_Offline_Man"));
        assertNull(io.getRegisterName("Sequence_Timestamp"));
        assertEquals("R10", io.getRegisterName(METHANE));
        assertThrows(RuntimeException.class, () -> io.readRegister("Analyser_Offline_Man", true));
        assertThrows(RuntimeException.class, () -> io.writeOnOffRegister("Tube_9|Methane", true, true));
    }
}
