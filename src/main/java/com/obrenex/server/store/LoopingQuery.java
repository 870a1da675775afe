package com.obrenex.server.store;

import com.obrenex.common.persist.MemoryData;
import com.obrenex.common.persist.SdzEntityManagerI;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over objects held in memory: loops over every object of its class and keeps those that
 * match. Without a match override, every object matches.
 */
public class LoopingQuery extends DomainQueries.DomainQuery {
    private final Class clazz;

    public LoopingQuery(Class clazz, String description) {
        super(description);
        this.clazz = clazz;
    }

    @Override
    protected List select(SdzEntityManagerI em, Object[] params) {
        List result = new ArrayList();
        for (Object obj : ((MemoryData) em.getActualEM()).getExtent(clazz)) {
            if (match(obj, params)) {
                result.add(obj);
            }
        }
        return result;
    }

    public boolean match(Object obj, Object[] params) {
        return match(obj);
    }

    public boolean match(Object obj) {
        return true;
    }
}
