package com.obrenex.alarmer.common.domain;

/**
* Read-only calculation applied to register readings
*/
public interface CalcI {

public String getLogicalKeyName();

/**
* @param reading The register reading to apply the calculation to
* @return Result of the calculation */
public String execute( RegisterReadingI reading );

/**
 * Applies the calculation directly to a register string.
 */
public String execute( String uRegister );
public boolean matches( String logicalKeyName );
/**
 * size and get give indexed access to contained calculations.
 */
public int									size();
public boolean								isNull();
public CalcI								get( int idx );
}
