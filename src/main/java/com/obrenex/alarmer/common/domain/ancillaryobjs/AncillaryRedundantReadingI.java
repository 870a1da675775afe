package com.obrenex.alarmer.common.domain.ancillaryobjs;

/** A Marker Interface
 *
 */

public interface AncillaryRedundantReadingI {

}
