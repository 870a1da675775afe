/*
 * Declares one lookup that returns a substance's raw reading as a BigDecimal, given an OnLast
 * setting and a spot flag.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.datagen.OnLast;

import java.math.BigDecimal;

public interface GasesRawDataProviderI {

	public BigDecimal getNum(MeasurableSubstanceI substance, OnLast last, boolean isSpot);
}
