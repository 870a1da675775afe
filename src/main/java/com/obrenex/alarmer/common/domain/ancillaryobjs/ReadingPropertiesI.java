/*
 * Exposes a single flag saying whether the reading is in error.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

public interface ReadingPropertiesI {
    boolean isInError();
}
