/*
 * Checks rules kept by the Cayenne domain classes: alarm threshold numbers, rounding of reading
 * values, user role and authority lists, and Tarps levels. Related objects are made through one
 * DataContext opened from cayenne.xml.
 */
package com.jalrovel.server.objects.cayenne;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.server.persist.orm.EntityManagerFactory;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import org.apache.cayenne.access.DataContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Domain-object rules on the Cayenne objects. Attributes work on objects made with new; relationships need the
 * objects registered in a DataContext, which is never committed here.
 */
class CayenneDomainObjectRulesTest {
    @TempDir
    static Path dbDir;
    static DataContext context;

    @BeforeAll
    static void openContext() {
        // Set before the entity manager is created, so the H2 database is made under the temporary
        // directory.
        System.setProperty("h2.baseDir", dbDir.toString());
        context = (DataContext) EntityManagerFactory.createSdzEMI(ORMTypeEnum.CAYENNE_SERVER, "cayenne.xml", null, false)
                .getActualEM();
    }

    @Test
    void alarmThresholdNumbersOnlyRise() {
        Metric metric = context.newObject(Metric.class);
        metric.setMapPointI(context.newObject(MapPoint.class));
        Alarm alarm = context.newObject(Alarm.class);
        alarm.setMetricI(metric);
        alarm.setThresholdNumber(1);
        alarm.setThresholdNumber(2);
        // Each threshold number must be higher than the last: 1 and then 2 pass, but a second 2
        // throws.
        assertThrows(RuntimeException.class, () -> alarm.setThresholdNumber(2));
        // A fresh Alarm outside any context is also expected to refuse 0.
        assertThrows(RuntimeException.class, () -> new Alarm().setThresholdNumber(0));
        alarm.setReadingValue(new BigDecimal("0.1234567890125"));
        // The value is kept to twelve decimals. 0.1234567890125 ends in an exact half and rounds
        // up to 0.123456789013, where half-even rounding would have kept 0.123456789012.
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
        // Only the last name is set, and the long name is expected to be just that.
        assertEquals("Smith", user.getLongName());
        assertEquals(List.of("ROLE_VO"), user.getRoleNames());
        assertEquals(List.of("ROLE_USER"), user.getAuthorityNames());
        // Adding the authority to the user also sets the authority's user.
        assertSame(user, authority.getUserI());
        Tarps tarps = new Tarps();
        tarps.set(2, "Withdraw");
        assertEquals("Withdraw", tarps.getTwo());
    }
}
