package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.server.tube.domain.SmartgasHomeI;

public interface SiteSubstanceMetaInfoI {
    /**
     * Introduces a key for a substance at a sample point.
     * @param samplePointId the name of the actual sample point
     * @param substance the substance name
     * @param typeEnum the type of gas source
     * @return the calculation file line for the key
     */
    public CalcFileLineI introduceKey(String samplePointId, String substance, GasSourceTypeI typeEnum);
    
    /**
     * @return home
     */
    public SmartgasHomeI getSmartgasHomeInstance();
    
    /**
     * Looks up a gas point by selector alone. Use the two-argument form where the gas source
     * matters.
     */
    public PropFileLineI getGasPoint(String propSelector);

    /**
     * For subclasses which take into account the type of gas source.
     */
    public PropFileLineI getGasPoint(String propSelector, String sourceName);

    	    
}
