/*
 * These tests drive a JEasyRegisterIO over the in-memory OPC server, whose registers are read from
 * a file written before each test. Only two keys are mapped to real registers; the remaining keys
 * are answered by the fake substitute passed to connect. One test combines four fakes and checks
 * the on/off keys, the timed cylinder fill started when the pressure release turns off, and that
 * the real release register is left alone. The other test shows that FakeCylinderFill used alone
 * lets the release write reach the PLC.
 */
package com.obrenex.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.business.SiteSubstanceMetaInfo;
import com.obrenex.alarmer.server.store.JEasyRegisterIO;
import com.obrenex.alarmer.server.store.OpcTypes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javafish.clients.opc.JOpc;
import javafish.clients.opc.StandInOpcServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The fake substitutes answer through a JEasyRegisterIO for registers the PLC lacks; the PLC has
 * only a methane register and a pressure release register.
 */
class FakeSubstitutesTest {
    @TempDir
    Path dir;

    @BeforeEach
    void registers() throws IOException {
        // Register R10 starts at 42 and R30 starts at 1. Each test gets a new temp directory, so
        // the property value changes and getInstance builds a new server with fresh values.
        Path file = Files.write(dir.resolve("registers.txt"), List.of("R10=I2,42", "R30=I2,1"));
        System.setProperty(StandInOpcServer.REGISTERS_PROPERTY, file.toString());
    }

    static RegisterIO connect(FakeRegisterSubstitute fake) {
        Properties lines = new Properties();
        // Each property maps a key to "register|type"; no other keys have a register.
        lines.setProperty("Tube_1|Methane", "R10|INT");
        lines.setProperty(TubeBundleKeys.PRESSURE_RELEASE_ITEM_NAME, "R30|INT");
        RegisterIO io = new JEasyRegisterIO(new JOpc("localhost", "Stand.In", "test"), "Stand.In",
                new SiteSubstanceMetaInfo(new OpcTypes()), fake, "sc-s_realtime.properties", 1);
        io.createRegisterGroup(lines, "Realtime");
        return io;
    }

    /**
     * A bad reading fails the test here instead of being read as off.
     */
    static boolean isOn(RegisterIO io, String key) {
        RegisterReading reading = io.readRegister(key, false);
        assertTrue(reading.isValueOkay(), reading.toString());
        return reading.getValueAsBoolean();
    }

    /**
     * This takes a snapshot of java.util.Timer threads, which are named "Timer-n" by default, so
     * new ones can be counted.
     */
    static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-"))
                .collect(Collectors.toSet());
    }

    @Test
    void fakesAnswerForTheirRegisters() {
        // Fault keys are shared across the JVM, so this key is added only when it is not already
        // known.
        if (!SystemFaultEnum.isA("ByPassPump2_Fault")) {
            SystemFaultEnum.addNewKey("ByPassPump2_Fault");
        }
        FakeCylinderFill cylinder = new FakeCylinderFill();
        RegisterIO io = connect(new CompositeFakeSubstitute(
                List.of(new FakeBlowbacks(), cylinder, new FakeInHouse(), new FakeSystemFaults())));
        // Each faked key must start off, accept a write of on, and then read on.
        for (String key : List.of("BlowBack_Pump", "Shed_Sampling", "ByPassPump2_Fault")) {
            assertFalse(isOn(io, key), key);
            assertTrue(io.writeOnOffRegister(key, true, true).okay);
            assertTrue(isOn(io, key), key);
        }

        Set<Thread> timers = timerThreads();
        io.writeOnOffRegister("BlowBack_PressureRelease", false, true);
        assertFalse(isOn(io, "BlowBack_PressureRelease"));
        // Turning the release off must start exactly one new timer, the one for the cylinder fill.
        assertEquals(1, timerThreads().stream().filter(t -> !timers.contains(t)).count(), "the fill is timed");
        assertFalse(isOn(io, "BlowBack_Cylinder"));
        // Running the timer task directly fills the cylinder without waiting for the timer.
        cylinder.new FilledUpCylinderTimerTask().run();
        assertTrue(isOn(io, "BlowBack_Cylinder"));
        // Turning the release back on empties the cylinder.
        io.writeOnOffRegister("BlowBack_PressureRelease", true, true);
        assertFalse(isOn(io, "BlowBack_Cylinder"));

        // The methane key has no fake, so the read reaches the PLC value of 42.
        assertEquals(42, io.readRegister("Tube_1|Methane", true).getValueDbg());
        // Within the composite, the write of off at 178 never reached R30.
        assertEquals(1, StandInOpcServer.getInstance().read("R30").value, "the PLC's pressure release is left alone");
    }

    @Test
    void cylinderFillAloneLetsThePressureReleaseReachThePLC() {
        RegisterIO io = connect(new FakeCylinderFill());
        io.writeOnOffRegister("BlowBack_PressureRelease", false, true);
        // Used alone, the fake passes the write through, so R30 changes from 1 to 0.
        assertEquals(0, StandInOpcServer.getInstance().read("R30").value);
    }
}
