package com.obrenex.server.store;

/**
 * Get the correct Lookups object
 */
public interface LookupsProviderI {
    /**
     * @return LookupsI instance of Lookups
     */
    LookupsI obtainLookups();
}
