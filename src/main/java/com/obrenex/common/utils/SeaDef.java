package com.obrenex.common.utils;

/**
 * Checks for callers that prefer a short name, such as the Scala code.
 */
public class SeaDef {
    public static void isTrue(boolean condition, String msg) {
        Assert.isTrue(condition, msg);
    }
}
