package com.obrenex.server.store.orm;

import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.server.store.DomainQueries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cayenne.access.DataContext;
import org.apache.cayenne.exp.Expression;
import org.apache.cayenne.query.Ordering;
import org.apache.cayenne.query.SelectQuery;

/**
 * A domain query run on a Cayenne store: a SelectQuery of its class on the store's DataContext,
 * filtered by a Cayenne expression. The values the query is run with are bound to the filter's $
 * parameters by position: the first value to the first name in paramNames, and so on. A null
 * filter selects every object of the class.
 */
public class CayenneInterpretedQuery extends DomainQueries.DomainQuery {
    
    private final Class clazz;
    /**
     * The filter as given, for the details a query reports.
     */
    protected final String cayenneFilter;
    private final Expression filter;
    private final List<Ordering> orderings;
    private final String[] paramNames;
    
    
    /**
     * orderings may be null for no ordering; paramNames is null when the filter has no $
     * parameters. The logging monitor is the one runQuery already holds while a result is
     * checked, so the query needs none of its own.
     */
    public CayenneInterpretedQuery( final Class clazz, final String description, final String cayenneFilter,
        final List<Ordering> orderings, final String[] paramNames, final Object loggingMonitor) {
        super( description);
        this.clazz = clazz;
        this.cayenneFilter = cayenneFilter;
        this.filter = cayenneFilter == null ? null : Expression.fromString( cayenneFilter);
        this.orderings = orderings;
        this.paramNames = paramNames;
    } // CTOR
    
    
    @Override
    protected List select( final SdzEntityManagerI em, final Object[] params) {
        Expression qualifier = filter;
        if ( paramNames != null) {
            Map<String, Object> values = new HashMap<String, Object>();
            for ( int i = 0; i < paramNames.length; i++) {
                values.put( paramNames[i], params[i]);
            }
            // false: a parameter without a value is an error, not a condition dropped
            qualifier = filter.expWithParameters( values, false);
        }
        SelectQuery query = new SelectQuery( clazz, qualifier);
        if ( orderings != null) {
            query.addOrderings( orderings);
        }
        return (( DataContext) em.getActualEM()).performQuery( query);
    } // select
    
} // CayenneInterpretedQuery
