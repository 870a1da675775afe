package com.obrenex.common.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Splitting names on tokens. The "before" methods give all of s when the token is absent; the
 * "after" methods give null.
 */
public class NameUtils {

    public static String beforeFirstToken(String s, String tok) {
        int i = s.indexOf(tok);
        return i == -1 ? s : s.substring(0, i);
    }

    public static String beforeTok(String s, String tok) {
        return beforeFirstToken(s, tok);
    }

    public static String afterFirstToken(String s, String tok) {
        int i = s.indexOf(tok);
        return i == -1 ? null : s.substring(i + tok.length());
    }

    /** Text before the last tok. */
    public static String beforeToken(String s, String tok) {
        int i = s.lastIndexOf(tok);
        return i == -1 ? s : s.substring(0, i);
    }

    /** Text after the last tok. */
    public static String afterToken(String s, String tok) {
        int i = s.lastIndexOf(tok);
        return i == -1 ? null : s.substring(i + tok.length());
    }

    /** The second of the tok-separated parts, e.g. "G" from "A|G|NOT_MAP"; null if none. */
    public static String secondTok(String s, String tok) {
        String[] parts = s.split(Pattern.quote(tok));
        return parts.length > 1 ? parts[1] : null;
    }

    /** The text between start and the first end after it; null if either is missing. */
    public static String getBetween(String s, String start, String end) {
        int from = s.indexOf(start);
        if (from == -1) return null;
        from += start.length();
        int to = s.indexOf(end, from);
        return to == -1 ? null : s.substring(from, to);
    }

    public static int charCount(char c, String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) count++;
        }
        return count;
    }

    /** The first of strings that contains part, or null. */
    public static String firstContaining(String part, List<String> strings) {
        for (String s : strings) {
            if (s.contains(part)) return s;
        }
        return null;
    }

    public static String spacesToUnderscores(String s) {
        return s.replace(' ', '_');
    }

    public static String underscoresToSpaces(String s) {
        return s.replace('_', ' ');
    }
}
