/*
 * A register reading whose value is set and read as a String, with a flag for high.
 */
package com.obrenex.alarmer.common.domain;

public interface RegisterReadingI {
	public void setRegisterValue(String value);
	public String getRegisterValue();
	public boolean isHigh();
}
