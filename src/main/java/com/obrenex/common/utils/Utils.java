package com.obrenex.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Utils {
    public static final String NEWLINE = System.lineSeparator();
    public static final String USERPROFILE_NAME = System.getProperty("user.home");

    private static final String SUBSCRIPT_DIGITS = "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089";
    private static final String SUPERSCRIPT_DIGITS = "\u2070\u00b9\u00b2\u00b3\u2074\u2075\u2076\u2077\u2078\u2079";

    // ---- numbers

    /**
     * The number in text with numDecPlaces decimal places, rounded half up. Null gives null; text
     * that is not a number (blank included) throws NumberFormatException.
     */
    public static BigDecimal createBigDecimal(String text, int numDecPlaces) {
        return text == null ? null : new BigDecimal(text.trim()).setScale(numDecPlaces, RoundingMode.HALF_UP);
    }

    public static BigDecimal createBigDecimal(double value, int numDecPlaces) {
        return BigDecimal.valueOf(value).setScale(numDecPlaces, RoundingMode.HALF_UP);
    }

    public static BigDecimal createDecimal(String text, int numDecPlaces) {
        return createBigDecimal(text, numDecPlaces);
    }

    public static BigDecimal createDecimal(double value, int numDecPlaces) {
        return createBigDecimal(value, numDecPlaces);
    }

    /** numerator / denominator to numDecPlaces decimal places, rounded half up. */
    public static BigDecimal decimalDivide(BigDecimal numerator, BigDecimal denominator, int numDecPlaces) {
        return numerator.divide(denominator, numDecPlaces, RoundingMode.HALF_UP);
    }

    public static double doubleDivide(int numerator, int denominator) {
        return (double) numerator / denominator;
    }

    public static int round(double value) {
        return (int) Math.round(value);
    }

    public static boolean isNumber(String text) {
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Compares by value, so 1.0 equals 1.00. */
    public static boolean equalTo(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) == 0;
    }

    public static boolean greaterThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    public static boolean lessThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) < 0;
    }

    public static boolean lessThanOrEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) <= 0;
    }

    /** Each value is above the one before it. */
    public static boolean goingUp(List<BigDecimal> values) {
        for (int i = 1; i < values.size(); i++) {
            if (!greaterThan(values.get(i), values.get(i - 1))) return false;
        }
        return true;
    }

    /** Each value is below the one before it. */
    public static boolean goingDown(List<BigDecimal> values) {
        for (int i = 1; i < values.size(); i++) {
            if (!lessThan(values.get(i), values.get(i - 1))) return false;
        }
        return true;
    }

    /** Whether the change from previous to current is more than the smaller of their sizes. */
    public static boolean isAbsoluteChangeGreaterThanLowestAbsoluteValue(BigDecimal previous, BigDecimal current) {
        BigDecimal lowest = previous.abs().min(current.abs());
        return greaterThan(current.subtract(previous).abs(), lowest);
    }

    // ---- comparing

    public static <T extends Comparable<? super T>> int compareTo(T a, T b) {
        return a.compareTo(b);
    }

    /** Null-safe equals. */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Negative when a comes before b in ordered, positive when after. */
    public static int relativeRank(Object[] ordered, Object a, Object b) {
        List<Object> list = Arrays.asList(ordered);
        return Integer.compare(list.indexOf(a), list.indexOf(b));
    }

    public static boolean oneOnlyTrue(boolean a, boolean b) {
        return a != b;
    }

    public static boolean oneOnlyNotNull(Object a, Object b) {
        return (a == null) != (b == null);
    }

    // ---- strings

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Null, or a blank String; any other object is not blank. */
    public static boolean isBlank(Object o) {
        return o == null || (o instanceof String && isBlank((String) o));
    }

    /** The object's text, or a note of which tag was null. */
    public static String byPassNPEForTag(Object o, String tag) {
        return o == null ? "<no " + tag + ">" : o.toString();
    }

    public static String stringifyArray(Object[] array) {
        return array == null ? "null" : Arrays.asList(array).toString();
    }

    public static String stringifyList(List<?> list) {
        return String.valueOf(list);
    }

    public static String listToCommaSeparatedStr(List<?> list) {
        return join(list, ", ");
    }

    public static String listToLineSeparatedStr(List<?> list) {
        return join(list, NEWLINE);
    }

    private static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(o);
        }
        return sb.toString();
    }

    public static List<String> lineSeparatedStrToList(String text) {
        return new ArrayList<String>(Arrays.asList(text.split("\\R")));
    }

    /** Chemical formula digits as subscripts, e.g. CO2 becomes CO\u2082. */
    public static String formatGasSymbol(String s) {
        return replaceDigits(s, SUBSCRIPT_DIGITS);
    }

    /** Digits as superscripts, e.g. m3/s becomes m\u00b3/s. */
    public static String formatAllDigitsAsSuperscript(String s) {
        return replaceDigits(s, SUPERSCRIPT_DIGITS);
    }

    private static String replaceDigits(String s, String digits) {
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= '0' && c <= '9') sb.setCharAt(i, digits.charAt(c - '0'));
        }
        return sb.toString();
    }

    public static String unixStyle(String path) {
        return path.replace('\\', '/');
    }

    public static String forwardSlashesToDosStyle(String path) {
        return path == null ? null : path.replace('/', '\\');
    }

    /** Runs of c become a single c, e.g. "a//b" with '/' becomes "a/b". */
    public static String deDuplicateParticChar(String s, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != c || i == 0 || s.charAt(i - 1) != c) sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    // ---- lists, maps and properties

    public static <T> List<T> formList(T item) {
        List<T> list = new ArrayList<T>();
        list.add(item);
        return list;
    }

    public static List<String> getListOfMapsStringKeys(Map<String, ?> map) {
        return new ArrayList<String>(map.keySet());
    }

    public static void chkNoNulls(List<?> list, String msg) {
        for (Object o : list) Assert.notNull(o, msg);
    }

    /** The first non-blank element that appears again, or null. */
    public static String firstNonBlankDuplicate(List<String> list) {
        Set<String> seen = new HashSet<String>();
        for (String s : list) {
            if (!isBlank(s) && !seen.add(s)) return s;
        }
        return null;
    }

    /** Null when both hold the same strings in any order, otherwise what differs. */
    public static String equivalentStringLists(String what, List<String> mine, List<String> theirs) {
        if (new HashSet<String>(mine).equals(new HashSet<String>(theirs))) return null;
        return what + " differ: <" + mine + "> against <" + theirs + ">";
    }

    public static List<String> trim(List<String> lines) {
        List<String> result = new ArrayList<String>();
        for (String line : lines) result.add(line.trim());
        return result;
    }

    /** A comment runs from '#' to the end of the line; lines left blank are dropped. */
    public static List<String> removeComments(List<String> lines) {
        List<String> result = new ArrayList<String>();
        for (String line : lines) {
            String code = withoutComment(line);
            if (!isBlank(code)) result.add(code);
        }
        return result;
    }

    /**
     * A copy, in the same order when ordered, with any '#' comment cut from the values (the
     * loading already dropped comment lines).
     */
    public static Properties removeComments(Properties properties, boolean ordered) {
        Properties result = ordered ? new LinkedProperties() : new Properties();
        for (String key : properties.stringPropertyNames()) {
            result.setProperty(key, withoutComment(properties.getProperty(key)));
        }
        return result;
    }

    private static String withoutComment(String s) {
        int i = s.indexOf('#');
        return i == -1 ? s : s.substring(0, i);
    }

    public static void trimPropertyValues(Properties properties) {
        for (String key : properties.stringPropertyNames()) {
            properties.setProperty(key, properties.getProperty(key).trim());
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Err.error(e);
        }
    }
}
