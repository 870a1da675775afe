/*
 * Describes one substance's reading at one sample point through paired getters and setters for the
 * sample point id, the substance, the value at a time and the named gas sample. The sample point
 * id and name feed key computation.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.NameableI;

public interface SubstanceAtPointValueI extends NameableI {

    /** For key computation. */
    String getSamplePointId();
    
    MeasurableSubstanceI getSubstance();
    
    ValueAtTimeI getValueAtTime();

    AbstractSubstanceSampleI getNamedGasSample();
    
    /** For key computation. */
    String getName();
    
    void setValueAtTime(ValueAtTimeI valueAtTime);

    void setSamplePointId(String samplePointId);

    void setSubstance(MeasurableSubstanceI measurableSubstance);

    void setNamedGasSample(AbstractSubstanceSampleI namedGasSample);

}
