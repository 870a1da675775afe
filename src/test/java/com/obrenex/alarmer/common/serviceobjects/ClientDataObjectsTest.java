/*
 * Tests client request objects whose rules show up on construction, validation or lookup. The
 * areas covered are sample point lists and their group sorting, map point validation, maintenance
 * substances, manual mode entry reasons, system fault columns, occupation reasons, TARPS lists,
 * gas-source labels and PLCTime ordering. The shared face display name, for sample point SP1,
 * feeds the map point and maintenance tests.
 */
package com.obrenex.alarmer.common.serviceobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.client.objects.NameConstants;
import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.MessageStatementDOI;
import com.obrenex.alarmer.common.domain.PLCTime;
import com.obrenex.alarmer.common.domain.SystemFaultDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfosDOI;
import com.obrenex.alarmer.server.store.GroupOrderComparator;
import com.obrenex.common.utils.SeaLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The client data objects that carry rules.
 */
class ClientDataObjectsTest {
    private final DomainFactoryI factory = DomainSession.getDomainFactoryInstance();
    private final DisplayNameI face = factory.newClientDisplayName("Face 1", "SP1");

    @Test
    void samplePointsAndMapPointsArePreparedForTheClient() {
        SPInfosDOI points = SPInfosReqDO.newInstance(GasSourceType.OPC_REALTIME);
        // Names keep their insertion order until the list is sorted.
        for (String name : List.of("SP1", "SP2", "Bag_Sampling")) points.add(SPInfoReqDO.newInstance(name, GasSourceType.OPC_REALTIME, true));
        assertEquals(List.of("SP1", "SP2", "Bag_Sampling"), points.getNames());
        // Each entry is name|group, and the sorted result follows the order of these entries: SP2,
        // Bag_Sampling, SP1.
        points.sort(new GroupOrderComparator(List.of("SP2|Shaft", "Bag_Sampling|Shaft", "SP1|Face"), "grouporder", factory));
        assertEquals(List.of("SP2", "Bag_Sampling", "SP1"), points.getNames());
        // There is no assertion here: the test passes only if validate does not throw when all
        // four coordinates are set.
        MapPointReqDO.newInstance(face, "SP1", 1f, 2f, 3f, 4f).validate();
    }

    @Test
    void mapPointsNeedADisplayNameAndEveryCoordinate() {
        // validate refuses a null coordinate, a blank display name, and an empty list passed with
        // a null argument.
        assertThrows(RuntimeException.class, () -> MapPointReqDO.newInstance(face, "SP1", 1f, 2f, 3f, null).validate());
        DisplayNameI blank = factory.newClientDisplayName(" ", "SP1");
        assertThrows(RuntimeException.class, () -> MapPointReqDO.newInstance(blank, "SP1", 1f, 2f, 3f, 4f).validate());
        assertThrows(RuntimeException.class, () -> MapPointReqDO.newInstance(face, new ArrayList<>(), null).validate());
    }

    @Test
    void maintenanceRefusesTheRatioAndKeepsEachSubstanceOnce() {
        MaintenanceReqDO maintenance = new MaintenanceReqDO("alan", "Alan Smith", face, new ArrayList<>(List.of("CH4")), "now", 30, null);
        // Adding CO appends it, and adding CH4 again is ignored, so the order stays CH4, CO.
        maintenance.addSubstance("CO");
        maintenance.addSubstance("CH4");
        assertEquals(List.of("CH4", "CO"), maintenance.getSubstanceNames());
        // The CO/CO2 Ratio is refused both when added and when passed to the constructor. A null
        // user name is refused too.
        assertThrows(RuntimeException.class, () -> maintenance.addSubstance("CO/CO2 Ratio"));
        assertThrows(RuntimeException.class, () -> new MaintenanceReqDO("alan", "Alan Smith", face, List.of("CO/CO2 Ratio"), "now", 30, null));
        assertThrows(RuntimeException.class, () -> new MaintenanceReqDO(null, "Alan Smith", face, List.of("CO"), "now", 30, null));
    }

    @Test
    void manualModeCanStartOnlyWithoutAReason() {
        ManualModeEntryInfoReqDO info = new ManualModeEntryInfoReqDO();
        // A fresh entry info has no reason and is okay. Setting any reason makes it an other
        // problem and no longer okay.
        assertTrue(info.isOkay());
        info.setReasonCannotStartManualMode("PLC offline");
        assertTrue(info.isOtherProblem() && !info.isOkay());
        // The two-argument form with true marks the already-occupied kind, which is not an other
        // problem. It needs a non-null reason.
        ManualModeEntryInfoReqDO occupied = new ManualModeEntryInfoReqDO("tube3 busy", true);
        assertTrue(occupied.isAlreadyOccupiedProblem() && !occupied.isOtherProblem());
        assertThrows(RuntimeException.class, () -> new ManualModeEntryInfoReqDO(null, true));
    }

    @Test
    void systemFaultsShowWhenTheyBeganWereLastUpdatedAndTheirWarning() {
        List<MessageStatementDOI> messages = List.of(new MessageStatementReqDO("PLC lost"));
        // GregorianCalendar counts months from 0, so this is 2 January 2024 at 08:00.
        SystemFaultDOI fault = SystemFaultReqDO.newList(messages, new GregorianCalendar(2024, 0, 2, 8, 0).getTime()).get(0);
        fault.updateTimeStr(SeaLogger.format(new GregorianCalendar(2024, 0, 2, 9, 30).getTime()));
        // Column values are shown as day/month/two-digit-year times. Keys are case-sensitive, so
        // began throws.
        assertEquals("02/01/24 08:00", fault.getValue("Began"));
        assertEquals("02/01/24 09:30", fault.getValue("Last update"));
        assertEquals("PLC lost", fault.getValue("Warning"));
        assertThrows(RuntimeException.class, () -> fault.getValue("began"));
    }

    @Test
    void occupationReasonsAreFoundInsideTextAndComparedByName() {
        // byContains matches a reason from text found inside a longer string, and returns null for
        // null.
        assertSame(OccupationReasonEnum.MAINTENANCE_MODE, OccupationReasonEnum.byContains("status: In Maintenance Mode"));
        assertNull(OccupationReasonEnum.byContains(null));
        assertTrue(OccupationReasonEnum.contains(OccupationReasonEnum.BAG_SAMPLE_MODE,
                List.of(OccupationReasonEnum.FIRST_TIME, OccupationReasonEnum.BAG_SAMPLE_MODE)));
        // contains matches exact constants only: CALIBRATING_MODE_MAN does not match
        // CALIBRATING_MODE_AUTO.
        assertFalse(OccupationReasonEnum.contains(OccupationReasonEnum.CALIBRATING_MODE_AUTO, List.of(OccupationReasonEnum.CALIBRATING_MODE_MAN)));
        TARPSInfosReqDO tarps = TARPSInfosReqDO.newInstance();
        // Inserting at index 0 twice shifts Evacuate to index 1.
        tarps.add(0, "Evacuate");
        tarps.add(0, "Normal");
        assertEquals("Evacuate", tarps.get(1));
    }

    @Test
    void labelsFollowTheGasSource() {
        // Each receivePropertiesFromServer call rewrites the label fields for its gas source. A
        // read through a second getInstance() call sees the latest call's labels.
        NameConstants names = NameConstants.getInstance();
        names.receivePropertiesFromServer(GasSourceType.OPC_REALTIME);
        assertEquals("Locate Sensor", names.placeTube);
        names.receivePropertiesFromServer(GasSourceType.TUBE_BUNDLE_SWITCHING);
        assertEquals("Re-Locate Tube (0)", names.relocateTube);
        names.receivePropertiesFromServer(GasSourceType.fromInteger(3));
        assertEquals("Select a point to associate with this location from the list above.", NameConstants.getInstance().noTubeTxt);
        // GasSourceType.NULL has no labels and throws.
        assertThrows(RuntimeException.class, () -> names.receivePropertiesFromServer(GasSourceType.NULL));
    }

    @Test
    void plcTimesOrderFromYearDownToMicroseconds() {
        // Arguments run year, month, day, hour, minute, second, then a sub-second count. Fields
        // compare from the year down, so a difference of one in the last field puts late after
        // between.
        PLCTime late = new PLCTime(2024, 1, 1, 0, 0, 0, 5), early = new PLCTime(2023, 12, 31, 23, 59, 59, 999);
        PLCTime between = new PLCTime(2024, 1, 1, 0, 0, 0, 4);
        List<PLCTime> times = new ArrayList<>(Arrays.asList(late, early, between));
        Collections.sort(times);
        assertEquals(List.of(early, between, late), times);
        assertEquals(0, late.compareTo(new PLCTime(2024, 1, 1, 0, 0, 0, 5)));
        // Month outranks day, so 1 February sorts after 31 January.
        assertTrue(new PLCTime(2024, 2, 1, 0, 0, 0, 0).compareTo(new PLCTime(2024, 1, 31, 0, 0, 0, 0)) > 0);
    }
}
