package com.obrenex.common.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class PropertyUtils {

    /**
     * Every key in properties must be one of the allowed keys. Keys may be left out.
     */
    public static void checkCompliance(Properties properties, String[] allowedKeys, String fileName) {
        List<String> allowed = Arrays.asList(allowedKeys);
        for (Object key : properties.keySet()) {
            if (!allowed.contains(key)) {
                Print.prList(allowed, "Allowed keys");
                Err.error("Unknown key <" + key + "> in " + fileName);
            }
        }
    }
}
