package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.server.tube.domain.SmartgasHomeI;

public interface SiteSubstanceMetaInfoI {
    /**
     * Introduces a key for a substance at a sample point.
     * @param propFileKey the property file key, naming the sample point and the substance
     * @param propFileValue the property file value, starting with the register name
     * @param typeEnum the type of gas source
     * @return the calculation file line for the key
     */
    public CalcFileLineI introduceKey(String propFileKey, String propFileValue, GasSourceTypeI typeEnum);
    
    /**
     * @return home
     */
    public SmartgasHomeI getSmartgasHomeInstance();
    
    /**
     * Looks up a gas point by register name alone. Use the two-argument form where the gas source
     * matters.
     */
    public PropFileLineI getGasPoint(String registerName);

    /**
     * For subclasses which take into account the type of gas source.
     */
    public PropFileLineI getGasPoint(String samplePointName, String substanceName);

    	    
}
