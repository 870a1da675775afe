/*
 * Defines a closed set of unit labels as constants, each holding the text shown after a value.
 * Most labels start with a space so they can follow a number directly.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Utils;

import java.util.List;

public class UnitsEnum {

	public final static UnitsEnum PERCENTAGE = new UnitsEnum("%");
	public final static UnitsEnum PPM = new UnitsEnum(" ppm");
	/**
	 * RATIO and KELVIN hold the same single space. Scorecard.headerLabelDisplayName trims it to
	 * blank, so it shows no units for either.
	 */
	public final static UnitsEnum RATIO = new UnitsEnum(" ");
	public final static UnitsEnum METRES_A_SECOND = new UnitsEnum(" m/s");
	public final static UnitsEnum LITRES_A_MINUTE = new UnitsEnum(" L/min");
	public final static UnitsEnum CUBIC_METRES_A_SECOND = 
		new UnitsEnum(Utils.formatAllDigitsAsSuperscript(" m3/s"));
	public final static UnitsEnum TONNES_CO2E_PER_SECOND = 
		new UnitsEnum(Utils.formatGasSymbol(" CO2-e/s"));
	public final static UnitsEnum HECTO_PASCALS = new UnitsEnum(" hPa");
	public final static UnitsEnum KILO_PASCALS = new UnitsEnum(" kPa");
	public final static UnitsEnum KELVIN = new UnitsEnum(" ");
	public final static UnitsEnum BAR = new UnitsEnum(" bar");
	public final static UnitsEnum EXPLOSIBILITY = new UnitsEnum("");
	
	private String name;
	
	private UnitsEnum(String name) {
		this.name = name;
	}
	@Override
	public String toString() {return name;}

	/**
	 * Casts each element to UnitsEnum, so any other element type throws ClassCastException. For
	 * example, [PERCENTAGE, PPM] gives "<%>, < ppm>".
	 */
	public static String formatAsStr(List<Object> units) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < units.size(); i++) {
			UnitsEnum un = (UnitsEnum) units.get(i);
			if (i == units.size() - 1) sb.append("<" + un.toString() + ">");
			else sb.append("<" + un.toString() + ">, ");
		}
		return sb.toString();
	}
	
}
