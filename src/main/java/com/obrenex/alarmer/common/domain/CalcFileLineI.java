package com.obrenex.alarmer.common.domain;

/**
* Delivered to the GUI in one piece, read-only
*/
public interface CalcFileLineI {

/**
 * Pairs a register name with the calculation for it.
 */
public String getRegisterName();
public CalcI getCalc();

}
