/*
 * Checks how SmartgasHome loads property and list files written to a temporary directory. file
 * writes the content and returns its path. Ordered properties keep the file's line order. Loading
 * drops comment lines and text after "#", trims spaces and skips blank lines, and it refuses
 * duplicates as each case below shows. An empty or missing file gives null unless it is required,
 * in which case loading throws.
 */
package com.jalrovel.server.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Property and list files loaded through SmartgasHome.
 */
class PropertyFilesTest {
    @TempDir
    Path dir;
    final SmartgasHome home = SmartgasHome.newInstance();

    String file(String name, String content) throws IOException {
        return Files.writeString(dir.resolve(name), content).toString();
    }

    @Test
    void loadsOrderedPropertiesAndListWithoutCommentsTrimmed() throws IOException {
        Properties realtime = home.loadOrderedProperties("realtime", file("rt.properties",
                "# realtime lines\nTube_2|CO=N7:11|INT   # carbon monoxide\nTube_1|CH4=N7:10|INT  \n"), false, "points");
        // The keys come back in file order, not hash order, and each value has lost its inline
        // comment and trailing spaces.
        assertEquals(List.of("Tube_2|CO", "Tube_1|CH4"), new ArrayList<>(realtime.stringPropertyNames()));
        assertEquals("N7:11|INT", realtime.getProperty("Tube_2|CO"));
        assertEquals("N7:10|INT", realtime.getProperty("Tube_1|CH4"));

        // Comment lines, the text after "#" and blank lines are dropped, and the entries are
        // trimmed.
        assertEquals(List.of("Group_A", "Tube_1"),
                home.loadList("group order", file("go.lst", "# groups\n  Group_A  # first\n\nTube_1\n"), true));
    }

    @Test
    void duplicatesRefused() throws IOException {
        // A line that repeats throws, while the blank lines in the next file are not counted as
        // duplicates.
        assertThrows(RuntimeException.class, () -> home.loadList("list", file("d.lst", "Tube_1\nTube_2\nTube_1\n"), true));
        assertEquals(List.of("A", "B"), home.loadList("blanks", file("b.lst", "A\n\nB\n\n"), true));

        String repeatedKey = file("k.properties", "A|CH4=R1\nB|CH4=R2\nA|CH4=R3\n");
        // A repeated key throws even when the third argument is true.
        assertThrows(RuntimeException.class, () -> home.loadOrderedProperties("keys", repeatedKey, true, "test"));

        String repeatedValue = file("v.properties", "A|CH4=R1\nB|CH4=R1\n");
        // A repeated value throws when the third argument is false; with true it is accepted, and
        // B|CH4 keeps R1.
        assertThrows(RuntimeException.class, () -> home.loadUsualProperties("values", repeatedValue, false, "test"));
        assertEquals("R1", home.loadUsualProperties("values", repeatedValue, true, "test").getProperty("B|CH4"));
        // These two OpcClientDomain keys may share the value 1000 even with the third argument
        // false, and both are kept.
        assertEquals(2, home.loadUsualProperties("config", file("c.properties",
                OpcClientDomain.UPDATE_RATE_PROPERTY_KEY + "=1000\n" + OpcClientDomain.COMMS_DELAY_PROPERTY_KEY + "=1000\n"),
                false, "test").size());
    }

    @Test
    void emptyGivesNullAndMissingRequiredIsError() throws IOException {
        // An empty file and a file with only comments both give null, not an empty Properties.
        assertNull(home.loadUsualProperties("empty", file("e.properties", ""), false, "test"));
        assertNull(home.loadOrderedProperties("comments only", file("c.properties", "# nothing\n"), false, "test"));

        String missing = dir.resolve("missing").toString();
        // A missing file gives null with a null last argument and with false for a list. It throws
        // when the last argument is "needed", or when the list is loaded with true.
        assertNull(home.loadUsualProperties("optional", missing, false, null));
        assertNull(home.loadList("optional", missing, false));
        assertThrows(RuntimeException.class, () -> home.loadOrderedProperties("required", missing, false, "needed"));
        assertThrows(RuntimeException.class, () -> home.loadList("required", missing, true));
    }
}
