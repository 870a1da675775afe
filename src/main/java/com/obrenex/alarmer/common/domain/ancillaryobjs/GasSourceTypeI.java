/*
 * Describes a kind of gas source: its Integer code, database storage interval and boolean kind
 * checks.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

public interface GasSourceTypeI {
    Integer asInteger();

    int getDBStoreInterval();

    boolean isSinglePointMaintainable();

    boolean isTB();

    boolean isRT();

    boolean isOpcRT();

    boolean isGasguardRT();

    boolean isBoth();
}
