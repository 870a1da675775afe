/*
 * Prints collections, arrays, maps and Properties through Err.pr, each element on its own
 * tab-indented line.
 */
package com.obrenex.common.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Prints collections through Err.pr, one element a line under a title.
 */
public class Print {

    public static void prList(List<?> list, String title) {
        prCollection(list, title);
    }

    public static void prArray(Object[] array, String title) {
        // A null array goes on as null, so prCollection prints a "null" line instead of failing.
        prCollection(array == null ? null : Arrays.asList(array), title);
    }

    public static void prCollection(Collection<?> c, String title) {
        Err.pr(title + ":");
        if (c == null) {
            Err.pr("\tnull");
            return;
        }
        for (Object o : c) Err.pr("\t" + o);
    }

    public static void prMap(Map<?, ?> map) {
        // No title line is printed; a LinkedProperties gives its entries in the order they were
        // put.
        for (Map.Entry<?, ?> e : map.entrySet()) Err.pr("\t" + e.getKey() + " = " + e.getValue());
    }

    public static void prProperties(Properties properties) {
        prMap(properties);
    }
}
