package com.obrenex.alarmer.common.domain;

import java.util.List;

public interface SubstancesToCalculatorsI {
    /**
     * Used for the purpose of reading from the datastore.
     * @return the calculation points
     */
    public List<CalcPointI> fetchCalcPoints();

    /**
     * Builds calculators only for the substances marked dirty, rather than for every calculator.
     */
    public List<MetricCalculatorI> createDirtyCalculators(List<SubstanceAtPointValueI> dirties, int tickIndex);
        
    /**
     * 
     * @param dirties
     * @return A list of all of those calculator metric names corresponding to a dirty substance.
     */
    public List<String> getAffectedMetricNames(List<String> dirties);
}
