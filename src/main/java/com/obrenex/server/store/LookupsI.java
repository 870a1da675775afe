package com.obrenex.server.store;

import java.util.List;

/**
 * A facade so that servers do not have to worry about how Lookups are stored.
 */
public interface LookupsI {
    /**
     * @param domainLookupEnum which kind of lookups to return
     * @return list of lookup entity objects
     */
    List get(DomainLookupEnum domainLookupEnum);
}
