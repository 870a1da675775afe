/*
 * File helpers that open, read, write, rename and list files, reporting failures through
 * Err.error, which prints and throws an unchecked exception. The safe flag of the read methods
 * turns a missing file into a null result instead; readFileIntoBuffer builds on readFileIntoStream
 * and closes the stream itself, while readInputStream leaves closing to its caller.
 */
package com.obrenex.common.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /** The content of a file, as passed between client and server. */
    public static class FileBytes implements Serializable {
    }

    /** The process's working directory (user.dir), ending with a file separator. */
    public static String getWorkingDir() {
        return System.getProperty("user.dir") + File.separator;
    }

    public static boolean fileExists(String fileName) {
        return new File(fileName).exists();
    }

    public static boolean fileIsEmpty(String fileName) {
        // File.length gives 0 for a missing file too, so a missing file counts as empty.
        return new File(fileName).length() == 0;
    }

    public static void renameExistingFile(String fromName, String toName) {
        // renameTo reports failure only by returning false, which this check turns into an error.
        Assert.isTrue(new File(fromName).renameTo(new File(toName)), "Could not rename " + fromName + " to " + toName);
    }

    /** The lines of the stream, which is left open. */
    public static List<String> readInputStream(InputStream in) throws IOException {
        List<String> lines = new ArrayList<String>();
        // This reader uses the platform's default charset, unlike the UTF-8 of readFileIntoBuffer.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) lines.add(line);
        return lines;
    }

    /** With safe, a missing file gives null rather than an error. */
    public static InputStream readFileIntoStream(File file, boolean safe) {
        InputStream result = null;
        try {
            result = new BufferedInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // Without safe, Err.error throws, so null comes back only in safe mode.
            if (!safe) Err.error(e);
        }
        return result;
    }

    /** With safe, a missing file gives null rather than an error. */
    public static StringBuffer readFileIntoBuffer(File file, boolean safe) {
        StringBuffer result = null;
        InputStream in = readFileIntoStream(file, safe);
        if (in != null) {
            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                result = new StringBuffer();
                char[] chars = new char[4096];
                // Reads in 4096-char blocks; read gives -1 at the end and may fill less than a
                // block, so only chars 0 to n-1 are appended.
                for (int n = reader.read(chars); n != -1; n = reader.read(chars)) result.append(chars, 0, n);
            } catch (IOException e) {
                // Partly read text is dropped so a safe caller sees null rather than truncated
                // content.
                result = null;
                if (!safe) Err.error(e);
            } finally {
                close(in);
            }
        }
        return result;
    }

    public static OutputStream createOutputStream(String fileName) {
        OutputStream result = null;
        try {
            result = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            // Err.error throws, so writeFile never gets a null stream from here.
            Err.error(e);
        }
        return result;
    }

    public static void writeFile(String content, String fileName) {
        OutputStream out = createOutputStream(fileName);
        try {
            // Content is written as UTF-8, matching readFileIntoBuffer, and replaces anything
            // already in the file.
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            Err.error(e);
        } finally {
            close(out);
        }
    }

    /** Closes the stream, if there is one. */
    static void close(Closeable stream) {
        // Null is allowed so finally blocks can pass a stream that was never opened.
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            Err.error(e);
        }
    }

    /** The paths of the directories directly inside dirName; none if it is not a directory. */
    public static List<String> getAllSubDirectories(String dirName) {
        List<String> result = new ArrayList<String>();
        File[] dirs = new File(dirName).listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if (dirs != null) {
            // listFiles gives null when dirName is not a readable directory, hence the check that
            // leaves the list empty.
            for (File dir : dirs) result.add(dir.getPath());
        }
        return result;
    }
}
