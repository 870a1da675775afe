/*
 * Runs the Cayenne data store against an H2 database under a temporary directory. It checks that
 * committed objects come back through the domain queries, that a single-result query over two
 * matching rows fails, and that raw SQL acts on the same data. connect opens one transaction and
 * keeps the store and its queries for all tests. Each test registers objects in the store's
 * DataContext and calls commitTx. Names differ between tests because committed rows stay for the
 * rest of the class.
 */
package com.jalrovel.server.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.server.objects.cayenne.DOResolver;
import com.jalrovel.server.objects.cayenne.ErrorLog;
import com.jalrovel.server.objects.cayenne.GasPoint;
import com.jalrovel.server.objects.cayenne.MapPoint;
import com.jalrovel.server.objects.cayenne.SamplePoint;
import com.jalrovel.server.objects.cayenne.TenMinutelyReading;
import com.jalrovel.server.objects.cayenne.User;
import com.jalrovel.server.store.orm.SmartgasDomainQueryEnum;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.DomainQueryEnum;
import com.obrenex.server.store.DomainQueries;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.apache.cayenne.access.DataContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Cayenne store over cayenne.xml's embedded H2 database, made in a temporary directory.
 */
class CayenneStoreTest {
    @TempDir
    static Path dbDir;
    static CayenneSmartgasDataStore store;
    static DomainQueries queries;

    @BeforeAll
    static void connect() {
        // Must precede getDataStore so the database is made in dbDir.
        System.setProperty("h2.baseDir", dbDir.toString());
        store = (CayenneSmartgasDataStore) SmartgasServerDatastoreFactory.getNonApplicationInstance()
                .getDataStore(ConnectionTypeEnum.ALWAYS);
        // startTx is called only here; every test then commits through the same store.
        store.startTx("CayenneStoreTest");
        queries = store.getDomainQueries();
    }

    /**
     * The store's entity manager wraps a Cayenne DataContext, and new objects are registered into
     * it.
     */
    private static DataContext context() {
        return (DataContext) store.getEM().getActualEM();
    }

    /**
     * Registered at once, so objects linked to it can be saved along with it.
     */
    private static SamplePoint newSamplePoint(String name) {
        SamplePoint samplePoint = new SamplePoint();
        samplePoint.setName(name);
        samplePoint.setSourceType(GasSourceType.OPC_REALTIME.asInteger());
        context().registerNewObject(samplePoint);
        return samplePoint;
    }

    @Test
    void committedObjectsComeBackThroughTheDomainQueries() {
        Date start = new Date(1000000), readingTime = new Date(2000000), now = new Date();
        SamplePoint samplePoint = newSamplePoint("SP1");
        // The gas point, map point and reading are never registered themselves. Commit is expected
        // to save them through their links to the registered sample point and gas point.
        GasPoint gasPoint = new GasPoint();
        gasPoint.setGasName("CH4");
        gasPoint.setSamplePoint(samplePoint);
        MapPoint mapPoint = new MapPoint();
        mapPoint.setDisplayName("Face 1");
        mapPoint.setStartTime(start);
        mapPoint.setSamplePoint(samplePoint);
        User user = new User();
        user.setUserName("Alan");
        user.setStartTime(start);
        context().registerNewObject(user);
        TenMinutelyReading reading = new TenMinutelyReading();
        reading.setGasPoint(gasPoint);
        reading.setSampleTime(readingTime);
        reading.setSampleReading(new BigDecimal("0.5"));
        assertTrue(store.commitTx());

        // The query is expected to return the very object that was registered, not a copy.
        assertSame(samplePoint, queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "SP1"));
        assertSame(mapPoint, queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, "Face 1", now));
        // Asked at exactly the map point's start time, the query is expected to find no current
        // map point.
        assertNull(queries.runQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, "Face 1", start));
        assertTrue(((List) queries.runQuery(SmartgasDomainQueryEnum.CURRENT_USERS, now)).contains(user));
        DomainQueryEnum tenMinutely = (DomainQueryEnum) DomainSession.getDomainFactoryInstance()
                .getRedundantReadingsQueryEnumTEN_MINUTELY_GRAPH_LINE_READINGS();
        List readings = (List) queries.runQuery(tenMinutely, "CH4", start, now, "SP1");
        assertEquals(List.of(reading), readings);
        // compareTo is used rather than equals because the stored value may come back with a
        // different scale than 0.5.
        assertEquals(0, new BigDecimal("0.5").compareTo(((TenMinutelyReading) readings.get(0)).getSampleReading()));
    }

    @Test
    void singleResultQueryMatchingTwoRowsIsAnError() {
        newSamplePoint("SP2");
        // Two rows share the name SP2, so the single-result query finds 2 and reports it in the
        // message.
        newSamplePoint("SP2");
        assertTrue(store.commitTx());
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> queries.runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "SP2"));
        assertTrue(e.getMessage().contains("Does not have one for params given, has 2"), e.getMessage());
    }

    @Test
    void rawSqlRunsOnTheSameDatabase() {
        ErrorLog errorLog = new ErrorLog();
        errorLog.setMessage("Lost contact");
        errorLog.setLastUpdate(BigDecimal.TEN);
        context().registerNewObject(errorLog);
        assertTrue(store.commitTx());
        // Only this test writes error logs, so the history holds the one row.
        assertEquals(1, ((List) queries.runQuery(SmartgasDomainQueryEnum.ERROR_LOG_HISTORY, BigDecimal.ONE)).size());
        // The raw DELETE runs on the same database, and the next query sees the table empty.
        new DOResolver().rawCayenneCmd("DELETE FROM ERROR_LOG", store);
        assertEquals(0, ((List) queries.runQuery(SmartgasDomainQueryEnum.ERROR_LOG_HISTORY, BigDecimal.ONE)).size());
    }
}
