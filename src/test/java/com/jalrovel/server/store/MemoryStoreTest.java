/*
 * Tests the in-memory datastore's domain queries against the GG_RT demo population with 2
 * thresholds. `connect` builds one store and starts a transaction once. Every test then queries
 * through the shared `DomainQueries`, and one test commits. The store answers from the demo's own
 * lists. Tests therefore add mock objects straight into those lists and take them out again in
 * `finally` blocks, so each test sees the unchanged population whatever ran before it.
 */
package com.jalrovel.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.objects.memory.MockMapPoint;
import com.jalrovel.server.objects.memory.MockReading;
import com.jalrovel.server.objects.memory.MockSamplePoint;
import com.jalrovel.server.objects.memory.MockUser;
import com.jalrovel.server.store.orm.SmartgasDemoDataFactory;
import com.jalrovel.server.store.orm.SmartgasDomainQueryEnum;
import com.obrenex.alarmer.common.domain.TestDataI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.TarpsI;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.server.store.DomainQueries;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The in-memory store over the GG_RT demo data. Objects a test adds to the live demo lists
 * are the store's own extents; each test takes its additions out again.
 */
class MemoryStoreTest {
    /**
     * Shared by all tests and set once in `connect`; the tests change the lists inside `demo`,
     * never these references.
     */
    static TestDataI demo;
    static EntityManagedDataStore store;
    static DomainQueries queries;

    @BeforeAll
    static void connect() {
        // The second argument is the threshold count.
        demo = new SmartgasDemoDataFactory().getInstanceInternally("GG_RT", 2);
        // Its own factory rather than getSingleInstance, which keeps whichever demo data came first.
        SmartgasMemoryDatastoreFactory factory = new SmartgasMemoryDatastoreFactory(demo);
        // The cast is needed for `getEM` and `startTx`, which the plain store type returned here
        // does not offer.
        store = (EntityManagedDataStore) factory.getDataStore(ConnectionTypeEnum.ALWAYS);
        queries = store.getDomainQueries();
        // No entity manager exists before the first transaction; `startTx` creates it, and the
        // check just after proves that.
        assertNull(store.getEM());
        store.startTx("MemoryStoreTest");
        assertNotNull(store.getEM());
    }

    @Test
    void firstTransactionConnectsAndQueriesAnswerOverTheDemoData() {
        Date now = new Date();
        // Single-result queries hand back the population's own objects, so identity is checked.
        // "Slave_1" is the first sample point, and "Alan" is user 5.
        assertSame(demo.getSamplePoints().get(0), queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "Slave_1"));
        assertEquals(demo.getMapPoints(), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, now));
        assertEquals(demo.getGasPoints(), queries.runQuery(SmartgasDomainQueryEnum.ALL_GASPOINTS));
        assertSame(demo.getUsers().get(5), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME, "Alan", now));
        assertSame(demo.getTarps().get(0), queries.runQuery(SmartgasDomainQueryEnum.TARPS));
        // `commitTx` reports success as true.
        assertTrue(store.commitTx());
    }

    @Test
    void singleResultQueriesAnswerNullOrOneAndReportMore() {
        // An earlier answer does not linger into a run that finds none
        assertNotNull(queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "Slave_2"));
        // A name that matches nothing gives null rather than an exception.
        assertNull(queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "Slave_9"));
        // A second sample point with the same name makes the single-result query see two matches.
        // It must then throw, with the count in the message.
        MockSamplePoint twin = new MockSamplePoint();
        twin.setName("Slave_1");
        demo.getSamplePoints().add(twin);
        try {
            RuntimeException e = assertThrows(RuntimeException.class,
                    () -> queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "Slave_1"));
            assertTrue(e.getMessage().contains("Does not have one for params given, has: <2>"), e.getMessage());
        } finally {
            // Removing the twin restores the single "Slave_1" that other tests look up.
            demo.getSamplePoints().remove(twin);
        }
        // TARPS is mandatory: none at all is reported too.
        TarpsI tarps = demo.getTarps().remove(0);
        try {
            assertThrows(RuntimeException.class, () -> queries.runQuery(SmartgasDomainQueryEnum.TARPS));
        } finally {
            demo.getTarps().add(tarps);
        }
    }

    @Test
    void mapPointAndUserWindowsAtTheirBoundaries() {
        // The map point is live from 1000 to 2000 ms. The user's start (5000) lies after its end
        // (2000), which shows below that user lookups ignore the start.
        MockSamplePoint samplePoint = new MockSamplePoint();
        samplePoint.setName("Old_1");
        MockMapPoint mapPoint = new MockMapPoint();
        mapPoint.setDisplayName("Old 1");
        mapPoint.setStartTime(new Date(1000));
        mapPoint.setEndTime(new Date(2000));
        // Links the map point to the sample point, so `MAPPOINT_BY_PHYSICAL_NAME` can find it
        // under the sample point's name "Old_1".
        samplePoint.addToMapPointIs(mapPoint);
        MockUser user = new MockUser("Gone", "Gone", "Gone", new Date(5000));
        user.setEndTime(new Date(2000));
        demo.getMapPoints().add(mapPoint);
        demo.getUsers().add(user);
        try {
            // Start exclusive, end inclusive
            assertEquals(List.of(), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new Date(1000)));
            // Traced: 1000 equals the start and is left out, 1001 is in, 2000 equals the end and
            // is in, and 2001 is out.
            assertEquals(List.of(mapPoint), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new Date(1001)));
            assertEquals(List.of(mapPoint), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new Date(2000)));
            assertEquals(List.of(), queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new Date(2001)));
            // The lookup by physical name keeps the same bounds: out at 1000, in at 2000, out at
            // 2001.
            assertNull(queries.runQuery(SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME, "Old_1", new Date(1000)));
            assertSame(mapPoint, queries.runQuery(SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME, "Old_1", new Date(2000)));
            assertNull(queries.runQuery(SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME, "Old_1", new Date(2001)));
            // By display name only the end counts, and users have no start bound either
            assertSame(mapPoint, queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, "Old 1", new Date(0)));
            assertNull(queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, "Old 1", new Date(2001)));
            // Found at 2000 even though the user's start of 5000 has not come.
            assertSame(user, queries.runQuery(SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME, "Gone", new Date(2000)));
            assertNull(queries.runQuery(SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME, "Gone", new Date(2001)));
        } finally {
            demo.getMapPoints().remove(mapPoint);
            demo.getUsers().remove(user);
        }
    }

    @Test
    void graphLineReadingsIncludeBothEndsOfThePeriod() {
        // The query below asks for Methane at Slave_1, and gas point 1 answers it. The reading on
        // gas point 5 falls inside the period but does not match, so it must be left out.
        GasPointI methane = demo.getGasPoints().get(1);
        List<MockReading> readings = List.of(reading(methane, 999), reading(methane, 1000),
                reading(methane, 2000), reading(methane, 2001), reading(demo.getGasPoints().get(5), 1500));
        demo.getReadings().addAll(readings);
        try {
            // Of 999, 1000, 2000 and 2001, only 1000 and 2000 are returned. Both ends of the
            // period are inclusive here, unlike the map-point window's exclusive start.
            assertEquals(List.of(readings.get(1), readings.get(2)), queries.runQuery(SmartgasDomainQueryEnum.MINUTELY_GRAPH_LINE_READINGS,
                    "Methane", new Date(1000), new Date(2000), "Slave_1"));
        } finally {
            demo.getReadings().removeAll(readings);
        }
    }

    /**
     * Builds a reading for the gas point, timed in milliseconds since the epoch; nothing else is
     * set.
     */
    private static MockReading reading(GasPointI gasPoint, long time) {
        MockReading reading = new MockReading();
        reading.setGasPointI(gasPoint);
        reading.setSampleTime(new Date(time));
        return reading;
    }
}
