package com.obrenex.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * System fault lines introduced as the server start does (the key made known to
 * SystemFaultEnum, then the line to SystemFaultMetaInfo) give their messages. The fault names are
 * global to the JVM, so each is used by one test only.
 */
class SystemFaultMessagesTest {
    final SystemFaultMetaInfo info = new SystemFaultMetaInfo();

    void introduce(String key, String value) {
        SystemFaultEnum.addNewKey(key);
        info.introduceKey(key, value, "sc-s_system_faults.properties");
    }

    static String message(String key) {
        return SystemFaultEnum.byName(key).getMessage().getMessage();
    }

    @Test
    void faultLinesGiveTheirMessages() {
        introduce("Compressor_Trip", "R40|BOOL|FAULT_IS:0|TEXT:Compressor: tripped");
        introduce("Cabinet_Door_Open", "R41");
        assertEquals("Tube Bundle Fault: Compressor: tripped", message("Compressor_Trip"));
        assertEquals("Tube Bundle Fault: Cabinet Door Open", message("Cabinet_Door_Open"));
        assertEquals("R40", info.getInfo("Compressor_Trip").getRegisterName());
        assertEquals(0, info.getInfo("Compressor_Trip").whatIsFaultZeroOrOne);
        assertEquals(1, info.getInfo("Cabinet_Door_Open").whatIsFaultZeroOrOne);
    }

    @Test
    void misunderstoodLinesAndUnknownFaultsAreErrors() {
        assertThrows(RuntimeException.class, () -> introduce("Heater_Fault", "R42|BOOL|FAULT:1"));
        assertThrows(RuntimeException.class, () -> introduce("Heater_Trip", "R43|FAULT_IS:2"));
        assertThrows(RuntimeException.class, () -> info.getInfo("Dryer_Fault"));
        introduce("Filter_Blocked", "R44");
        assertThrows(RuntimeException.class, () -> info.introduceKey("Filter_Blocked", "R45", "sc-s_system_faults.properties"));
    }
}
