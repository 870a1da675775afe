package com.obrenex.common.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends lines to a log file, and formats dates to text and back with one pattern.
 */
public class SeaLogger {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String FILE_STAMP_PATTERN = "yyyyMMdd-HHmmss-SSS";

    private final String fileName;

    public SeaLogger(String fileName) {
        this.fileName = fileName;
    }

    /** Appends msg as one line. */
    public void log(String msg) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(fileName, true);
            writer.write(msg + System.lineSeparator());
        } catch (IOException e) {
            Err.error(e);
        } finally {
            FileUtils.close(writer);
        }
    }

    /** A null date gives null. strToDate reads the result back. */
    public static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    /** For use in a file name: no spaces or colons. */
    public static String formatAsFileStamp(Date date) {
        return new SimpleDateFormat(FILE_STAMP_PATTERN).format(date);
    }

    public static Date strToDate(String text) {
        Date result = null;
        try {
            result = new SimpleDateFormat(DATE_PATTERN).parse(text);
        } catch (ParseException e) {
            Err.error("Not a date <" + text + ">, expected pattern " + DATE_PATTERN);
        }
        return result;
    }
}
