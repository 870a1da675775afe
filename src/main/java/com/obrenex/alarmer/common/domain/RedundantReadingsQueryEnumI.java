/*
 * Marker interface with no methods. Its implementers share only this type.
 */
package com.obrenex.alarmer.common.domain;

public interface RedundantReadingsQueryEnumI {
}
