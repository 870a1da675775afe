package com.obrenex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Properties that keep their keys in the order they were put, so a loaded file keeps its line
 * order. A key that a loaded file repeats stands twice in keys() and keySet(), so that a check
 * for repeated keys can find it.
 */
public class LinkedProperties extends java.util.Properties {
    private final List<Object> order = new ArrayList<Object>();
    private boolean loading = false;

    @Override
    public synchronized void load(InputStream in) throws IOException {
        loading = true;
        try {
            super.load(in);
        } finally {
            loading = false;
        }
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        if (loading || !containsKey(key)) order.add(key);
        return super.put(key, value);
    }

    @Override
    public Enumeration<Object> keys() {
        return Collections.enumeration(order);
    }

    @Override
    public Set<Object> keySet() {
        return new AbstractSet<Object>() {
            public Iterator<Object> iterator() { return Collections.unmodifiableList(order).iterator(); }
            public int size() { return order.size(); }
        };
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Map<Object, Object> inOrder = new LinkedHashMap<Object, Object>();
        for (Object key : order) inOrder.put(key, get(key));
        return inOrder.entrySet();
    }

    @Override
    public Set<String> stringPropertyNames() {
        Set<String> names = new LinkedHashSet<String>();
        for (Object key : order) names.add((String) key);
        return names;
    }
}
