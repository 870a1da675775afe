package com.obrenex.server.store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class StoreUtils {

    /**
     * Each name once, in the order first seen.
     */
    public static List<String> nonRedundantServerNames(List<String> serverNames) {
        return new ArrayList<String>(new LinkedHashSet<String>(serverNames));
    }
}
