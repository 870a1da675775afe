package com.obrenex.common.utils;

/**
 * Holds the prefix of ordinal names such as "Tube Location 3"; the prefix depends on the gas
 * source.
 */
public class OrdinalNameMaker {
    private static String namePrefix;

    public static void setNamePrefix(String prefix) {
        namePrefix = prefix;
    }
}
