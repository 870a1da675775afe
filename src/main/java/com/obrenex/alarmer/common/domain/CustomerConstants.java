/*
 * Holds two fixed string constants, a name prefix and a computer name.
 */
package com.obrenex.alarmer.common.domain;

public class CustomerConstants {
	public static final String ENSHAM_STARTS_WITH = "Ensham";
	public static final String TEST_COMPUTER = "XPS_Globe";
}
