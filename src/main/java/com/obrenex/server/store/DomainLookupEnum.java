package com.obrenex.server.store;

/**
 * The kinds of lookup data that LookupsI returns. Nothing stores lookup data yet, so there are no
 * kinds.
 */
public enum DomainLookupEnum {
}
