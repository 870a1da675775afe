/*
 * Pairs a name with a timed value, a ValueAtTimeI.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

public interface NameValueAtTimeI {

	String getName();

	ValueAtTimeI getValue();
}
