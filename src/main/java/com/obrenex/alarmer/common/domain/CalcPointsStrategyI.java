/*
 * Supplies the calculation points through a single fetch method.
 */
package com.obrenex.alarmer.common.domain;

import java.util.List;

public interface CalcPointsStrategyI {

	public List<CalcPointI> fetchCalcPoints();
}
