/*
 * Checks tube identifiers, which pair a name, whose digits give the tube number, with an instance
 * number. It then checks their lookup inside a TubesReqDO and how a tube's status label is chosen
 * from its flags. createTubeIdentifiers' results are wrapped in TubeReqDO nodes with ordinals from
 * 1 and added to one TubesReqDO. That list is then searched by identifier, by name and by ordinal.
 */
package com.obrenex.alarmer.common.serviceobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.alarmer.common.servicedoi.TubeDOI;
import com.obrenex.alarmer.common.servicedoi.TubesDOI;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The tube data objects, identifier parsing, status choice and lookups.
 */
class TubeDataObjectsTest {

    @Test
    void tubesAreFoundByIdentifierNameAndOrdinal() {
        List<TubeIdentifierDOI> ids = TubeIdentifierReqDO.createTubeIdentifiers(Arrays.asList("tube1", "tube2", "tube10"), true);
        TubesDOI tubes = TubesReqDO.newInstance(ids.get(0));
        for (int i = 0; i < ids.size(); i++) {
            TubeDOI tube = TubeReqDO.newInstance();
            tube.setTubeIdentifier(ids.get(i));
            tube.setOrdinal(i + 1);
            tubes.addTube(tube);
        }
        // The number comes from the digits after the prefix, so tube10 gives 10.
        assertEquals(10, ids.get(2).getTubeNum());
        TubeDOI tube10 = tubes.getTubes().get(2);
        // A new identifier with the same name and instance finds the node. Instance 1 or ordinal 4
        // finds nothing.
        assertSame(tube10, tubes.getTubeNode(new TubeIdentifierReqDO("tube10", 0, true)));
        assertEquals(List.of(tube10), tubes.getTubeNodes("tube10"));
        assertSame(tube10, tubes.getTubeWithOrdinal(3));
        assertNull(tubes.getTubeNode(new TubeIdentifierReqDO("tube10", 1, true)));
        assertNull(tubes.getTubeWithOrdinal(4));
    }

    @Test
    void identifiersNeedANumberAfterTheTubePrefixAndOrderByNameThenInstance() {
        // With the flag true the name must start with tube. With false, pump1 is accepted and its
        // number is still read.
        assertThrows(RuntimeException.class, () -> new TubeIdentifierReqDO("pump1", 0, true));
        assertEquals(1, new TubeIdentifierReqDO("pump1", 0, false).getTubeNum());
        // tube with no digits after it fails when the number is parsed.
        assertThrows(NumberFormatException.class, () -> new TubeIdentifierReqDO("tube", 0, true));
        TubeIdentifierReqDO critical = new TubeIdentifierReqDO("tube1", 3, true);
        TubeIdentifierReqDO plain = new TubeIdentifierReqDO("tube1", 0, true);
        // toString gives name:instance. Identifiers that differ only in instance are unequal and
        // are ordered by instance after name.
        assertEquals("tube1:3", critical.toString());
        assertNotEquals(plain, critical);
        assertTrue(plain.compareTo(critical) < 0);
        assertTrue(new TubeIdentifierReqDO("tube2", 0, true).compareTo(critical) > 0);
        // A list holding an identifier with a nonzero instance is refused.
        assertThrows(RuntimeException.class, () -> TubeIdentifierReqDO.chkNoCriticalPoints(List.of(plain, critical)));
    }

    /**
     * Fixes all but five of the fourteen arguments, so each case varies only the flags being
     * ranked.
     */
    private static TubeStatusReqDO status(boolean blowingBack, boolean calibratingMan, boolean maintaining,
                                          boolean manualMode, boolean plcDisconnected) {
        return TubeStatusReqDO.newInstance("tube1", true, true, false, blowingBack, calibratingMan, false,
                maintaining, false, manualMode, false, 0, false, plcDisconnected);
    }

    @Test
    void theStatusShockIsTheHighestRankedFlag() {
        // The label comes from the highest flag set, ranked Calibrating, Maintenance, Manual mode,
        // Blowing-back, Outage. With no flag set it is null.
        assertEquals("Calibrating", status(true, true, true, true, true).getStatusShock());
        assertEquals("Maintenance", status(false, false, true, true, false).getStatusShock());
        assertEquals("Manual mode", status(true, false, false, true, true).getStatusShock());
        assertEquals("Blowing-back", status(true, false, false, false, true).getStatusShock());
        assertEquals("Outage", status(false, false, false, false, true).getStatusShock());
        assertNull(status(false, false, false, false, false).getStatusShock());
        // The non-manual shock ignores manual mode and blowing back, but reports maintenance as In
        // Maintenance Mode.
        assertNull(status(true, false, false, true, false).getNonManualExogenousShock());
        assertEquals("In Maintenance Mode", status(false, false, true, true, false).getNonManualExogenousShock());
        // The all-false call for tube0 throws.
        assertThrows(RuntimeException.class, () -> TubeStatusReqDO.newInstance("tube0", false, false, false, false,
                false, false, false, false, false, false, 0, false, false));
    }
}
