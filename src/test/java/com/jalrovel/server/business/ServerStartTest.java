/*
 * Starts ServerStart on a temporary copy of the sample etc directory. It checks what the server
 * loads, what it refuses, what its polls log, and what its data store and sample-point assembly
 * return. start runs once: it fills the shared home, points opc.stub.registers at the sample
 * registers file, and builds the server used by every test that does not make its own home. Tests
 * that need a broken configuration copy the sample files into their own temporary home and expect
 * the ServerStart constructor to throw.
 */
package com.jalrovel.server.business;

import com.jalrovel.server.store.orm.SmartgasDomainQueryEnum;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.servicedoi.GroupedSPInfoDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfosDOI;
import com.obrenex.alarmer.server.store.OpcTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

/**
 * SC-Server started on a copy of the sample home.
 */
class ServerStartTest {
    static final Path SAMPLE_ETC = Paths.get("SMARTGAS-Connect-Server", "etc");

    /**
     * A single static temporary home shared by all tests. JUnit creates it before start runs and
     * removes it after the class.
     */
    @TempDir
    static Path home;

    static ServerStart server;

    @BeforeAll
    static void start() throws IOException {
        copyEtc(home);
        // Set before the server is built. The path is the sample directory's file, not the copy in
        // home.
        System.setProperty("opc.stub.registers", SAMPLE_ETC.resolve("registers.txt").toString());
        server = new ServerStart(helper(home));
    }

    /**
     * Copies each entry of the sample etc directory straight into toHome/etc, creating that
     * directory first. Files.copy throws if a target already exists, so each home can be filled
     * only once. Try-with-resources closes the directory stream, and casting the method reference
     * to Iterable lets it drive a for-each loop.
     */
    static void copyEtc(Path toHome) throws IOException {
        Files.createDirectories(toHome.resolve("etc"));
        try (Stream<Path> files = Files.list(SAMPLE_ETC)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, toHome.resolve("etc").resolve(f.getFileName()));
            }
        }
    }

    static PropertiesHelper helper(Path aHome) {
        return new PropertiesHelper(aHome.toString(), null, new OpcTypes(), DomainSession.getDomainFactoryInstance(), true);
    }

    @Test
    void startLoadsTheHomesFilesAndRefusesAGeneralFileWithoutGasSource(@TempDir Path other) throws IOException {
        assertEquals("Realtime", server.propertiesHelper.getSourceType().toString());
        assertEquals(8, server.propertiesHelper.getRealtimeProperties().size());

        // The altered file goes in a separate home, so the shared server's files stay untouched.
        copyEtc(other);
        Path general = other.resolve("etc").resolve("sc-s_general.properties");
        List<String> withoutGasSource = Files.readAllLines(general).stream()
                .filter(l -> !l.startsWith("Gas_Source")).collect(Collectors.toList());
        Files.write(general, withoutGasSource);
        RuntimeException refused = assertThrows(RuntimeException.class, () -> new ServerStart(helper(other)));
        assertTrue(refused.getMessage().contains("Gas_Source"), refused.getMessage());
    }

    @Test
    void tubeSwitchingHomeHasItsTubeBundleKeysChecked(@TempDir Path other) throws IOException {
        copyEtc(other);
        Path etc = other.resolve("etc");
        Files.delete(etc.resolve("sc-s_system_faults.properties"));
        List<String> general = Files.readAllLines(etc.resolve("sc-s_general.properties")).stream()
                .map(l -> l.startsWith("Gas_Source") ? "Gas_Source=TubeBundleSwitching" : l).collect(Collectors.toList());
        Files.write(etc.resolve("sc-s_general.properties"), general);
        Files.write(etc.resolve("sc-s_tubebundle.properties"), Arrays.asList("Current_Sample=N7:1", "Pump_Speed=N7:2"));
        // The refusal is expected to come from the tube bundle keys, with the message naming
        // Pump_Speed.
        RuntimeException refused = assertThrows(RuntimeException.class, () -> new ServerStart(helper(other)));
        assertTrue(refused.getMessage().contains("Unknown key <Pump_Speed>"), refused.getMessage());
    }

    @Test
    void pollsWriteScaledValuesAndErrToTheRegisterReadsLog() throws IOException {
        // The register log lives in the shared home and only this test polls, so the total of 16
        // counts these two polls alone. Each poll writes eight lines, which is why the second half
        // repeats the first.
        server.connectRegisters();
        server.poll();
        server.poll();
        List<String> log = Files.readAllLines(home.resolve("etc").resolve("sc-s_register_reads.log"));
        assertEquals(16, log.size());
        // greens_garage O2: 3344 of 0->4000 scaled to 0->25; CO: 12 scaled to 0->100
        assertEquals(Arrays.asList("greens_garage, 20.900000000000", "greens_garage, 0.050000000000",
                "greens_garage, 0.040000000000", "greens_garage, 0.300000000000", "LW_rets_gas_rt, ERR"),
                log.subList(0, 5));
        assertEquals(log.subList(0, 8), log.subList(8, 16));
    }

    @Test
    void simulationFileStoreAnswersForASamplePointOfTheHome() {
        Object found = server.openDataStore().getDomainQueries()
                .runQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, "greens_garage");
        assertEquals("greens_garage", ((SamplePointI) found).getName());
    }

    @Test
    void samplePointsComeInGroupOrderWithTheirAttributes() {
        // The cast relies on the helper's meta being a SiteSubstanceMetaInfo.
        SPInfosDOI points = ((SiteSubstanceMetaInfo) server.propertiesHelper.getMeta()).assembleSamplePoints(server.propertiesHelper.getSourceType());
        assertEquals(Arrays.asList("one_rt", "greens_garage", "LW_rets_gas_rt"), points.getNames());
        GroupedSPInfoDOI garage = (GroupedSPInfoDOI) points.get(1);
        assertEquals("Greens Garage", garage.getPointAttributes().getDisplayName());
        assertTrue(((GroupedSPInfoDOI) points.get(2)).getPointAttributes().isNotMap());
        // greens_garage holds four entries, the same number as the greens_garage lines each poll
        // writes to the register log.
        assertEquals(4, points.get(1).size());
    }
}
