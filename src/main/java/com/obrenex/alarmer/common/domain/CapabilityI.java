/*
 * Marker type with no methods; CapabilityEnumI extends it to add naming.
 */
package com.obrenex.alarmer.common.domain;

public interface CapabilityI {

}
