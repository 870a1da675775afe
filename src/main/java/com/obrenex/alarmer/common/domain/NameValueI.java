/*
 * Pairs a name with a BigDecimal value and an error flag.
 */
package com.obrenex.alarmer.common.domain;

import java.math.BigDecimal;

public interface NameValueI {

	boolean isInError();

	String getName();

	BigDecimal getValue();

}
