/*
 * Drives OdenseRegisterIO against StandInOpcServer using BOOL and INT register types. The
 * BeforeEach step only writes the register file and fills lines. connect() is kept separate so a
 * test can add a line before the group is created.
 */
package com.obrenex.alarmer.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.business.SiteSubstanceMetaInfo;
import com.obrenex.server.store.NullFakeSubstitute;
import com.obrenex.server.store.RegisterReading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import dk.opi.io.opc.opcclient.OpcClientApi;
import javafish.clients.opc.StandInOpcServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * OdenseRegisterIO over the stand-in OPC server; its on/off registers are BOOL, or an INT bit.
 */
class OdenseRegisterIOTest {
    static final String METHANE = "Tube_1|Methane", MAINTENANCE = "Maintenance_Mode";
    @TempDir
    Path dir;
    Properties lines = new Properties();

    @BeforeEach
    void registers() throws IOException {
        // R21 has bad quality, and R22 has no line at all.
        Path file = Files.write(dir.resolve("registers.txt"), List.of("R10=INT,42", "R20=BOOL,false", "R21=BOOL,true,BAD", "R23=INT,0"));
        System.setProperty(StandInOpcServer.REGISTERS_PROPERTY, file.toString());
        lines.setProperty(METHANE, "R10|INT|CALC:/10");
        lines.setProperty(MAINTENANCE, "R20|BOOL");
        lines.setProperty("Analyser_Offline_Man", "R21|BOOL");
        lines.setProperty("Analyser_Offline_Auto", "R22|BOOL");
        lines.setProperty("Manual_Mode", "R23|INT");
    }

    OdenseRegisterIO connect() {
        // Each call builds a new IO object and register group from whatever lines holds at that
        // moment.
        OdenseRegisterIO io = new OdenseRegisterIO(new OpcClientApi("localhost", "Stand.In"),
                new SiteSubstanceMetaInfo(new OpcTypes()), new NullFakeSubstitute(), "sc-s_realtime.properties", 1,
                new OpcTypes());
        io.createRegisterGroup(lines, "Realtime");
        return io;
    }

    @Test
    void readsAndWritesOnOff() {
        OdenseRegisterIO io = connect();
        RegisterReading methane = io.readRegister(METHANE, true);
        assertTrue(methane.isValueOkay());
        assertEquals(42, methane.getValueDbg());
        assertFalse(io.readRegister(MAINTENANCE, false).isTrue());
        assertTrue(io.writeOnOffRegister(MAINTENANCE, true, true).okay);
        assertTrue(io.readRegister(MAINTENANCE, false).isTrue());
        // On/off also works on an INT register, which stores 1 for on.
        assertTrue(io.writeOnOffRegister("Manual_Mode", true, true).okay);
        assertEquals(1, io.readRegister("Manual_Mode", true).getValueDbg());
    }

    @Test
    void badQualityAndMissingRegistersReadInError() {
        OdenseRegisterIO io = connect();
        // A bad-quality register and a register missing from the file both read as not okay
        // without throwing. An unmapped key throws on read and on write.
        assertFalse(io.readRegister("Analyser_Offline_Man", false).isValueOkay());
        assertFalse(io.readRegister("Analyser_Offline_Auto", false).isValueOkay());
        assertThrows(RuntimeException.class, () -> io.readRegister("Tube_9|Methane", true));
        assertThrows(RuntimeException.class, () -> io.writeOnOffRegister("Tube_9|Methane", true, true));
    }

    @Test
    void numberWritesComplexReadsAndUnknownTypesAreRefused() {
        OdenseRegisterIO io = connect();
        // This class refuses number writes and complex reads outright.
        assertThrows(RuntimeException.class, () -> io.writeNumberRegister(METHANE, 17, true, null));
        assertThrows(RuntimeException.class, () -> io.readComplexRegister("Sequence_Timestamp", true, "test"));
        // The type I2 in a line makes group creation throw when connecting.
        lines.setProperty("Tube_2|Methane", "R12|I2");
        assertThrows(RuntimeException.class, this::connect);
    }
}
