package com.obrenex.server.store;

import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.common.store.DomainQueryEnum;
import com.obrenex.common.store.EntityManagedDataStoreI;
import com.obrenex.common.utils.Assert;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The named queries of a domain, each registered by a subclass under its enum with initQuery, and
 * run with runQuery against the entity manager of the data store they belong to.
 */
public abstract class DomainQueries {
    /**
     * Held while a query's result is checked, so the details one query logs are not interleaved
     * with another's.
     */
    protected final Object loggingMonitor = new Object();

    private final Map<DomainQueryEnum, DomainQuery> queries = new HashMap<DomainQueryEnum, DomainQuery>();

    private EntityManagedDataStoreI dataStore;

    protected void initQuery(DomainQueryEnum queryEnum, DomainQuery query) {
        query.id = queryEnum.getName();
        queries.put(queryEnum, query);
    }

    public void setDataStore(EntityManagedDataStoreI dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Runs the query registered under queryEnum with params, in the order the query reads them.
     * The store must be connected (for an in-memory store: on a transaction).
     * @return the list of objects found or, for a single-result query, the one object found (null
     * when none). A single-result query that finds more than one is reported as an error.
     */
    public Object runQuery(DomainQueryEnum queryEnum, Object... params) {
        DomainQuery query = queries.get(queryEnum);
        Assert.notNull(query, "No query registered for " + queryEnum);
        Assert.notNull(dataStore.getEM(), "Not connected, so cannot run " + queryEnum + " on " + dataStore);
        List result = query.select(dataStore.getEM(), params);
        synchronized (loggingMonitor) {
            query.parameters = params;
            query.setSingleResult(null);
            query.chkResult(result);
            query.formSingleResult(result);
            return query.singleResult;
        }
    }

    /**
     * A query of the domain. A single-result query overrides formSingleResult to pick its one
     * object with setSingleResult, and chkResult to report a result it does not accept.
     */
    public abstract static class DomainQuery {
        /** Name of the enum the query is registered under. */
        protected String id;
        /** The parameters of the latest run. */
        protected Object[] parameters;
        private final String description;
        private Object singleResult;

        protected DomainQuery(String description) {
            this.description = description;
        }

        /**
         * The objects the query finds through em for params.
         */
        protected abstract List select(SdzEntityManagerI em, Object[] params);

        /**
         * Any result is accepted.
         */
        public void chkResult(Collection result) {
        }

        /**
         * A query that is not single-result answers with the whole result.
         */
        public void formSingleResult(Collection result) {
            setSingleResult(result);
        }

        public void setSingleResult(Object singleResult) {
            this.singleResult = singleResult;
        }

        public String toString() {
            return id + ": " + description;
        }
    }
}
