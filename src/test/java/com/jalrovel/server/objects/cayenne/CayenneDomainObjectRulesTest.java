package com.jalrovel.server.objects.cayenne;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;
import com.obrenex.server.persist.orm.EntityManagerFactory;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.apache.cayenne.access.DataContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * J22 on the Cayenne objects. Attributes work on objects made with new; relationships need the
 * objects registered in a DataContext, which is never committed here.
 */
class CayenneDomainObjectRulesTest {
    @TempDir
    static Path dbDir;
    static DataContext context;

    @BeforeAll
    static void openContext() {
        System.setProperty("h2.baseDir", dbDir.toString());
        context = (DataContext) EntityManagerFactory.createSdzEMI(ORMTypeEnum.CAYENNE_SERVER, "cayenne.xml", null, false)
                .getActualEM();
    }

    private static String rate(Metric metric, int ppm) {
        return metric.ascertainPerformanceFromValue(
                DomainSession.getValueAtTimeFactoryInstance().create(new BigDecimal(ppm)), 3).toString();
    }

    @Test
    void aCayenneMetricKeepsTheRulesOfItsMockTwin() {
        DomainFactoryI factory = DomainSession.getDomainFactoryInstance();
        SamplePoint samplePoint = context.newObject(SamplePoint.class);
        samplePoint.setName("SP1");
        MapPoint mapPoint = context.newObject(MapPoint.class);
        mapPoint.setDisplayName("Face 1");
        mapPoint.setStartTime(new Date(0));
        mapPoint.setSamplePointI(samplePoint);
        Metric metric = context.newObject(Metric.class);
        metric.setName("Carbon Monoxide");
        metric.setMapPointI(mapPoint);
        metric.setScorecard(factory.newScorecard("CO", "Carbon_Monoxide", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX,
                UnitsEnum.PPM, "CO", List.of(new BigDecimal(30), new BigDecimal(50), new BigDecimal(55)), ScorecardOptions.EXPLOSIVE,
                factory.newTestPerformanceInfoHolder(false, "J22", DomainSession.getDangerColourSchemeFactoryInstance())));
        assertTrue(samplePoint.isAlarmable());
        assertEquals(List.of(metric), samplePoint.getCurrentMetricIs());
        assertEquals("Alarm Threshold 1", rate(metric, 40));
        ThresholdChange change = context.newObject(ThresholdChange.class);
        change.setNewThreshold(new BigDecimal(35));
        change.setChangeTime(new Date());
        change.setUserI(context.newObject(User.class));
        metric.setCurrentThresholdChangeIAt(2, 3, change);
        assertEquals("Alarm Threshold 2", rate(metric, 40));

        Maintenance maintenance = context.newObject(Maintenance.class);
        maintenance.setStartTime(new Date(600000));
        maintenance.setMinutes(30);
        maintenance.setMetricI(metric);
        assertTrue(metric.isMaintained(new Date(600000)));
        assertFalse(metric.isMaintained(new Date(2400000)));

        Alarm old = context.newObject(Alarm.class), current = context.newObject(Alarm.class);
        old.setComeGoodTime(new Date());
        old.setMetricI(metric);
        current.setMetricI(metric);
        assertSame(current, metric.getInterestingAlarmI());
        assertTrue(current.isInteresting() && !old.isInteresting());
    }

    @Test
    void alarmThresholdNumbersOnlyRise() {
        Metric metric = context.newObject(Metric.class);
        metric.setMapPointI(context.newObject(MapPoint.class));
        Alarm alarm = context.newObject(Alarm.class);
        alarm.setMetricI(metric);
        alarm.setThresholdNumber(1);
        alarm.setThresholdNumber(2);
        assertThrows(RuntimeException.class, () -> alarm.setThresholdNumber(2));
        assertThrows(RuntimeException.class, () -> new Alarm().setThresholdNumber(0));
        alarm.setReadingValue(new BigDecimal("0.1234567890125"));
        assertEquals(new BigDecimal("0.123456789013"), alarm.getReadingValue());
    }

    @Test
    void usersListTheirRolesAndAuthoritiesAndTarpsNeedNoContext() {
        User user = context.newObject(User.class);
        user.setUserName("alan");
        user.setLastName("Smith");
        Role role = context.newObject(Role.class);
        role.setRoleName("ROLE_VO");
        role.setUserI(user);
        Authority authority = context.newObject(Authority.class);
        authority.setAuthName("ROLE_USER");
        user.addToAuthorityIs(authority);
        assertEquals("Smith", user.getLongName());
        assertEquals(List.of("ROLE_VO"), user.getRoleNames());
        assertEquals(List.of("ROLE_USER"), user.getAuthorityNames());
        assertSame(user, authority.getUserI());
        Tarps tarps = new Tarps();
        tarps.set(2, "Withdraw");
        assertEquals("Withdraw", tarps.getTwo());
    }
}
