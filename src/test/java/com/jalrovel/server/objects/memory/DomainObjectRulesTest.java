/*
 * Checks the Mock domain classes for how a metric rates a reading, when maintenance applies, which
 * alarm is interesting, equality by key, alarmable sample points, current metrics, Tarps levels
 * and user roles. metricAt builds the usual fixture: a CO metric on a map point on a sample point.
 * rate turns a ppm number into the performance text the metric assigns. Each test builds its own
 * objects; only the factory and the test performance holder are shared.
 */
package com.jalrovel.server.objects.memory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.objects.MetricHelper;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Domain-object rules on the in-memory twins: thresholds, maintenance, alarms, equality by key, sample points,
 * tarps and users.
 */
class DomainObjectRulesTest {
    static final DomainFactoryI FACTORY = DomainSession.getDomainFactoryInstance();
    /**
     * The test performance holder shared by every scorecard that carbonMonoxide makes.
     */
    static final PerformanceInfoHolderI PERFORMANCE = FACTORY.newTestPerformanceInfoHolder(false, "DomainObjectRulesTest",
            DomainSession.getDangerColourSchemeFactoryInstance());

    /** The CO scorecard with defaults 30, 50 and 55 ppm, as the metric catalogue makes it. */
    static Scorecard carbonMonoxide() {
        return FACTORY.newScorecard("CO", "Carbon_Monoxide", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PPM,
                "CO", List.of(new BigDecimal(30), new BigDecimal(50), new BigDecimal(55)), ScorecardOptions.EXPLOSIVE, PERFORMANCE);
    }

    /**
     * Wraps the ppm in a ValueAtTimeI and returns the text of the performance the metric gives it.
     */
    static String rate(MetricI metric, int ppm) {
        ValueAtTimeI value = DomainSession.getValueAtTimeFactoryInstance().create(new BigDecimal(ppm));
        return metric.ascertainPerformanceFromValue(value, 3).toString();
    }

    /**
     * Links go both ways: the metric gets the map point and the sample point adds it. Tests rely
     * on this to reach the sample point through metric.getMapPointI().getSamplePointI().
     */
    private static MockMetric metricAt(String samplePoint, String display, long start) {
        MockSamplePoint sp = new MockSamplePoint();
        sp.setName(samplePoint);
        sp.setSourceType(1);
        MockMapPoint mapPoint = new MockMapPoint();
        mapPoint.setDisplayName(display);
        mapPoint.setStartTime(new Date(start));
        MockMetric metric = new MockMetric(carbonMonoxide());
        metric.setMapPointI(mapPoint);
        sp.addToMapPointIs(mapPoint);
        return metric;
    }

    @Test
    void aMetricRatesReadingsByItsOwnThresholdChangeOrElseTheScorecardDefault() {
        MockMetric metric = metricAt("SP1", "Face 1", 0);
        // 40 ppm lies between the defaults 30 and 50, so it rates as threshold 1.
        assertEquals("Alarm Threshold 1", rate(metric, 40));
        MockThresholdChange change = new MockThresholdChange();
        change.setNewThreshold(new BigDecimal(35));
        change.setChangeTime(new Date());
        change.setUserI(new MockUser("alan", "pw", "Alan", "Smith", new Date()));
        // Moving threshold 2 down to 35 puts 40 above it, so the rating becomes threshold 2.
        metric.setCurrentThresholdChangeIAt(2, 3, change);
        assertEquals("Alarm Threshold 2", rate(metric, 40));
        MetricHelper helper = (MetricHelper) metric.getHelper();
        assertEquals("alan", helper.getAlarmThreshold(2, 3).getChangeUserName());
        // Threshold 1 keeps its scorecard default, so no user is recorded against it.
        assertNull(helper.getAlarmThreshold(1, 3).getChangeUserName());
        // The index pair (3, 2) is expected to be refused, whereas (2, 3) was accepted above.
        assertThrows(RuntimeException.class, () -> helper.getCurrentThresholdChangeAt(3, 2));
    }

    @Test
    void maintenanceCoversItsStartUpToButNotIncludingItsEnd() {
        MockMetric metric = metricAt("SP1", "Face 1", 0);
        MockMaintenance maintenance = new MockMaintenance();
        // The window starts at 600000 ms and runs 30 minutes, 1800000 ms, up to 2400000 ms. The
        // four checks probe one millisecond on each side of both edges.
        maintenance.setStartTime(new Date(600000));
        maintenance.setMinutes(30);
        metric.addToMaintenanceIs(maintenance);
        assertTrue(metric.isMaintained(new Date(600000)));
        assertTrue(metric.isMaintained(new Date(2399999)));
        assertFalse(metric.isMaintained(new Date(2400000)));
        assertFalse(metric.isMaintained(new Date(599999)));
    }

    @Test
    void theInterestingAlarmIsTheOneNotYetComeGood() {
        MockMetric metric = metricAt("SP1", "Face 1", 0);
        MockAlarm old = new MockAlarm(BigDecimal.ONE, BigDecimal.TEN, 1, null);
        old.setComeGoodTime(new Date());
        old.setMetricI(metric);
        // An alarm that has come good is not interesting, so with only that alarm there is none.
        assertNull(metric.getInterestingAlarmI());
        MockAlarm current = new MockAlarm(new BigDecimal(2), BigDecimal.TEN, 1, null);
        current.setMetricI(metric);
        assertSame(current, metric.getInterestingAlarmI());
        assertTrue(current.isInteresting() && !old.isInteresting());
        // Two alarms that have not yet come good make the getter throw.
        new MockAlarm(new BigDecimal(3), BigDecimal.TEN, 1, null).setMetricI(metric);
        assertThrows(RuntimeException.class, metric::getInterestingAlarmI);
    }

    @Test
    void objectsAreEqualByTheirKeys() {
        MockMetric metric = metricAt("SP1", "Face 1", 1000);
        // A match is expected despite another sample point and a start of 1500 ms against 1000 ms.
        // There is no match at 2000 ms or under another display name.
        assertTrue(metric.equalsByPK(metricAt("SP2", "Face 1", 1500)));
        assertFalse(metric.equalsByPK(metricAt("SP1", "Face 1", 2000)));
        assertFalse(metric.equalsByPK(metricAt("SP1", "Face 2", 1000)));
        MockAlarm alarm = new MockAlarm(new BigDecimal("1.0"), BigDecimal.ONE, 1, null);
        alarm.setMetricI(metric);
        // Built with 1.0 against 1.00, which BigDecimal.equals tells apart, and with another
        // second value and threshold number. The two alarms are still expected equal by key, and
        // their metrics are equal by key.
        MockAlarm twin = new MockAlarm(new BigDecimal("1.00"), BigDecimal.TEN, 2, null);
        twin.setMetricI(metricAt("SP1", "Face 1", 1000));
        assertTrue(alarm.getHelper().equalsByPK(twin));
        MockThresholdChange first = new MockThresholdChange(), second = new MockThresholdChange();
        first.setMetricI(metric);
        first.setThreshold(1);
        // Both changes point at metrics that are equal by key, so the threshold number decides.
        second.setMetricI(twin.getMetricI());
        second.setThreshold(1);
        assertTrue(first.equalsByPK(second));
        second.setThreshold(2);
        assertFalse(first.equalsByPK(second));
        Set<MockGasPoint> gasPoints = new HashSet<>();
        // Two gas points on distinct SP1 objects collapse into one set entry. Their equality and
        // hash therefore depend on the sample point's name, not its identity, which leaves 2
        // entries.
        for (String spName : List.of("SP1", "SP1", "SP2")) {
            MockSamplePoint sp = new MockSamplePoint();
            sp.setName(spName);
            MockGasPoint gasPoint = new MockGasPoint();
            gasPoint.setGasName("CO");
            gasPoint.setSamplePointI(sp);
            gasPoints.add(gasPoint);
        }
        assertEquals(2, gasPoints.size());
    }

    @Test
    void onlyOrdinarySamplePointsAlarmAndOnlyTheCurrentMapPointGivesMetrics() {
        MockMetric metric = metricAt("SP1", "Face 1", 0);
        MockSamplePoint sp = (MockSamplePoint) metric.getMapPointI().getSamplePointI();
        assertTrue(sp.isAlarmable());
        // Renaming the sample point to Bag_Sampling is enough to turn off alarming.
        sp.setName("Bag_Sampling");
        assertFalse(sp.isAlarmable());
        assertEquals(List.of(metric), sp.getCurrentMetricIs());
        // Ending the map point at 5000 ms leaves no current metrics.
        metric.getMapPointI().setEndTime(new Date(5000));
        assertTrue(sp.getCurrentMetricIs().isEmpty());
        MockMapPoint later = new MockMapPoint(), again = new MockMapPoint();
        later.setDisplayName("Face 1 moved");
        later.setStartTime(new Date(5000));
        // The new open map point has no metric, so the list stays empty.
        sp.addToMapPointIs(later);
        assertTrue(sp.getCurrentMetricIs().isEmpty());
        again.setDisplayName("Face 1 again");
        again.setStartTime(new Date(6000));
        sp.addToMapPointIs(again);
        // A second map point with no end time makes the getter throw.
        assertThrows(RuntimeException.class, sp::getCurrentMetricIs);
    }

    @Test
    void tarpsHoldFourLevels() {
        MockTarps tarps = new MockTarps();
        for (int level = 0; level <= 4; level++) tarps.set(level, "level " + level);
        assertEquals("level 0", tarps.getZero());
        assertEquals("level 3", tarps.get(3));
        // Level 4 is set without error but reads back null, so only levels 0 to 3 are held.
        assertNull(tarps.get(4));
    }

    @Test
    void usersListEachRoleAndAuthorityOnce() {
        MockUser user = new MockUser("alan", "pw", "Alan", "Smith", new Date());
        MockAuthority authority = new MockAuthority();
        authority.setAuthName("ROLE_USER");
        authority.setUserI(user);
        // Setting the same user twice must not list the authority, or below the role, a second
        // time.
        authority.setUserI(user);
        MockRole role = new MockRole();
        role.setRoleName("ROLE_VO");
        role.setUserI(user);
        role.setUserI(user);
        assertEquals(List.of("ROLE_USER"), user.getAuthorityNames());
        assertEquals(List.of("ROLE_VO"), user.getRoleNames());
        assertTrue(authority.getHelper().equalsByPK(MockAuthority.AUTH_USER));
        // A role's user may not be set to null.
        assertThrows(RuntimeException.class, () -> role.setUserI(null));
    }
}
