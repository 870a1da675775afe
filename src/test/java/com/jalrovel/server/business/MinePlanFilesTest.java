/*
 * Checks how SmartgasHome handles the mine plan import file in the "map" directory under the homes
 * it is given. A fresh temporary home directory with an empty map directory is set up before each
 * test. Marking the plan as imported or failed renames the file with a suffix, so the plan no
 * longer counts as present. Homes must be set exactly once.
 */
package com.jalrovel.server.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.server.store.Homes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mine plan file under the homes' map directory.
 */
class MinePlanFilesTest {
    @TempDir
    Path homeDir;
    Path map;
    /**
     * JUnit creates a new test instance per method, so every test gets its own SmartgasHome.
     */
    final SmartgasHome home = SmartgasHome.newInstance();

    @BeforeEach
    void setUp() throws IOException {
        map = Files.createDirectory(homeDir.resolve("map"));
        home.setHomes(Homes.newInstance(homeDir.toString(), true));
    }

    /**
     * Returns only the file names, not paths; it would be null if the map directory were missing.
     */
    String[] mapFiles() {
        return new File(map.toString()).list();
    }

    @Test
    void planExistsIsOkayThenMarkedImportedOrFailed() throws IOException {
        assertFalse(home.doesImportMinePlanFileExist());
        Files.writeString(map.resolve("MINE_PLAN_IMPORT.dwg"), "plan");
        assertTrue(home.doesImportMinePlanFileExist());
        assertTrue(home.isImportMinePlanFileOkay());

        // The count of one shows the file was renamed rather than copied, which is why the plan
        // then no longer exists.
        home.markMinePlanAsImported();
        assertFalse(home.doesImportMinePlanFileExist());
        assertEquals(1, mapFiles().length);
        assertTrue(mapFiles()[0].startsWith("MINE_PLAN_IMPORT.dwg.IMPORTED."));

        // A second plan is marked as failed, and the earlier imported file stays beside it, so two
        // files remain.
        Files.writeString(map.resolve("MINE_PLAN_IMPORT.dwg"), "plan");
        home.markMinePlanAsFailedImport();
        assertFalse(home.doesImportMinePlanFileExist());
        assertEquals(2, mapFiles().length);
        assertTrue(String.join(",", mapFiles()).contains("MINE_PLAN_IMPORT.dwg.FAILED_IMPORT."));
    }

    @Test
    void emptyPlanIsNotOkay() throws IOException {
        // An empty file exists but is not okay.
        Files.writeString(map.resolve("MINE_PLAN_IMPORT.dwg"), "");
        assertTrue(home.doesImportMinePlanFileExist());
        assertFalse(home.isImportMinePlanFileOkay());
    }

    @Test
    void planNeedsHomesSetOnce() {
        // A home with no homes set throws on use, and setting homes a second time also throws.
        assertThrows(RuntimeException.class, () -> SmartgasHome.newInstance().doesImportMinePlanFileExist());
        assertThrows(RuntimeException.class, () -> home.setHomes(Homes.newInstance(homeDir.toString(), true)));
    }
}
