/*
 * Runs `OPC_TB_DemoData`'s `main` in a separate JVM whose working directory is a temporary folder.
 * It takes the first file found there and imports it with `getInstanceFromExternalFile` using 2
 * thresholds. The result is compared with a population the same class builds in-process, also with
 * 2 thresholds. Three SimuDB settings and a per-point description must match.
 */
package com.jalrovel.server.store.orm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An export main (OPC_TB_DemoData's; the other three take the same path), run as is in its
 * own JVM and working directory, writes a SimuDB that getInstanceFromExternalFile reads back into
 * the points the exporting class populates itself.
 */
class SimuDbRoundTripTest {
    @TempDir
    Path workingDir;

    @Test
    void exportedSimuDbImportsIntoTheSamePoints() throws Exception {
        // Uses the running JVM's own `java` binary and class path, so the child runs the same
        // classes; only the working directory differs.
        Process main = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), OPC_TB_DemoData.class.getName())
                .directory(workingDir.toFile()).redirectErrorStream(true).start();
        // Stderr is merged into stdout and read to the end before waiting. This keeps the child
        // from blocking on a full pipe, and the text is shown if the exit code is not 0.
        String output = new String(main.getInputStream().readAllBytes());
        assertEquals(0, main.waitFor(), output);
        Path written;
        try (Stream<Path> files = Files.list(workingDir)) {
            // `orElseThrow` fails the test if the export wrote no file.
            written = files.findFirst().orElseThrow();
        }

        AbstractDemoData expected = new OPC_TB_DemoData();
        expected.setNumThresholds(2);
        // The threshold count must be set before population, and it matches the 2 given to the
        // import.
        expected.doPopulation();
        DemoDataI imported = new SmartgasDemoDataFactory().getInstanceFromExternalFile(written.toString(), 2);

        SimuDB simuDB = imported.getSimuDB();
        assertEquals(List.of(expected.simuDB.getGasSourceTypeStr(), expected.simuDB.getNumDaysHistory(), expected.simuDB.getMinePlanFilename()),
                List.of(simuDB.getGasSourceTypeStr(), simuDB.getNumDaysHistory(), simuDB.getMinePlanFilename()));
        assertFalse(describe(expected).isEmpty());
        assertEquals(describe(expected), describe(imported));
    }

    /**
     * Reduces a population to plain values: one row per map point with its display fields, its
     * sample point's name, its source type as an integer and its gas names, then a final row of
     * list sizes. Comparing values this way means the two sets of objects need not be equal
     * themselves.
     */
    private static List<List<Object>> describe(DemoDataI data) {
        List<List<Object>> points = new ArrayList<>();
        for (MapPointI mapPoint : data.getMapPoints()) {
            SamplePointI samplePoint = mapPoint.getSamplePointI();
            points.add(List.of(mapPoint.getDisplayName(), mapPoint.getX(), mapPoint.getY(), mapPoint.getXLabel(),
                    mapPoint.getYLabel(), mapPoint.getMetricNames(), samplePoint.getName(),
                    samplePoint.getGasSourceType().asInteger(),
                    samplePoint.getGasPointIs().stream().map(GasPointI::getGasName).collect(Collectors.toList())));
        }
        points.add(List.of(data.getGasPoints().size(), data.getMetrics().size(), data.getUsers().size(), data.getTarps().size()));
        return points;
    }
}
