/*
 * Chains several CalcI instances that share one logical key name, applying them in the order they
 * were added so that each one's output becomes the next one's input.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.domain.RegisterReadingI;
import com.obrenex.common.utils.Assert;

import java.util.ArrayList;
import java.util.List;

public class CompositeCalc implements CalcI {

	private String logicalKeyName;

	private List<CalcI> calcs = new ArrayList<CalcI>();

	/**
	 * The first calc added fixes the logical key name, and every later one must match it.
	 */
	public void add(CalcI calc) {
		if ( logicalKeyName == null ) {
			logicalKeyName = calc.getLogicalKeyName();
		} else {
			Assert.isTrue(this.logicalKeyName.equals(calc.getLogicalKeyName()));
		}
		calcs.add(calc);
	}

	@Override
	public String getLogicalKeyName() {
		return this.logicalKeyName;
	}

	@Override
	public String execute(RegisterReadingI registerReading) {
		// This is the caller's reading, not a copy, so it is updated in place with each
		// intermediate result and ends up holding the final value.
		RegisterReadingI thisRegisterReading = registerReading;
		for (int i = 0; i < calcs.size(); i++) {
			CalcI calc = calcs.get(i);
			String resultStr = calc.execute(thisRegisterReading);
			thisRegisterReading.setRegisterValue(resultStr);
		}
		return thisRegisterReading.getRegisterValue();
	}

	@Override
	public String execute(String registerValueStr) {
		// With no calcs added, the input is returned unchanged.
		String returnee = registerValueStr;
		for (int i = 0; i < calcs.size(); i++) {
			CalcI calc = calcs.get(i);
			returnee = calc.execute(returnee);
		}
		return returnee;
	}

	@Override
	public boolean matches(String logicalName) {
		boolean returnee = false;
		// With no calcs added the name is null, so nothing matches, and a null argument throws
		// NullPointerException.
		if ( logicalName.equals(this.logicalKeyName) ) {
			returnee = true;
		}
		return returnee;
	}

	@Override
	public int size() {
		return calcs.size();
	}

	@Override
	public boolean isNull() {
		return false;
	}

	@Override
	public CalcI get(int index) {
		return calcs.get(index);
	}
}
