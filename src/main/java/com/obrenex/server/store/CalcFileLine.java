package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcFileLineI;
import com.obrenex.alarmer.common.domain.CalcI;

/**
 * Pairs a logical register name with the calc configured for it.
 */
public abstract class CalcFileLine implements CalcFileLineI {

	/**
	 * Logical key name, not the full key name
	 */
	public String registerName;

	public CalcI calc;

	public CalcI getCalc() {
		return calc;
	}

	public String getRegisterName() {
		return registerName;
	}
}
