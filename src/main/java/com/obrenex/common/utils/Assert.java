/*
 * Argument and state checks that all funnel into isTrue(condition, msg), so a failed check prints
 * the message and throws through Err.error, and the caller never carries on past it.
 */
package com.obrenex.common.utils;

/**
 * A failed check is reported through Err.error, which throws an unchecked exception.
 */
public class Assert {

    public static void isTrue(boolean condition) {
        isTrue(condition, "Assertion failed");
    }

    public static void isTrue(boolean condition, String msg) {
        if (!condition) Err.error(msg);
    }

    public static void isFalse(boolean condition) {
        isTrue(!condition);
    }

    public static void isFalse(boolean condition, String msg) {
        isTrue(!condition, msg);
    }

    public static void notNull(Object o, String msg) {
        isTrue(o != null, msg);
    }

    public static void isNull(Object o) {
        isTrue(o == null, "Expected null, got <" + o + ">");
    }

    public static void isNull(Object o, String msg) {
        isTrue(o == null, msg);
    }

    public static void notBlank(String s) {
        // Utils.isBlank counts null and whitespace-only text as blank, so both fail here.
        isFalse(Utils.isBlank(s), "Expected not blank");
    }

    public static void notBlank(String s, String msg) {
        isFalse(Utils.isBlank(s), msg);
    }

    public static void isPositive(int i) {
        // Zero fails too: isPositive(0) throws with "Expected positive, got 0".
        isTrue(i > 0, "Expected positive, got " + i);
    }
}
