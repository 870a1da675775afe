package com.obrenex.alarmer.common.domain;

/**
* Just anything with name and okayed state
*/
public interface ChangedThresholdsOkayedI {

public String			getName();
/**
 * A boxed Boolean, so it may be null as well as true or false.
 */
public Boolean		getOkayed();
public void 	    setOkayed( Boolean b );
}
