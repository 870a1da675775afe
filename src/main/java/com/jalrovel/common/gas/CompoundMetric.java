/*
 * Defines four fixed compound metrics, each an immutable id, name and display-name triple exposed
 * through CompoundMetricI. The private constructor means the four static constants are the only
 * instances, and ALL_METRICS gathers them into one array.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.CompoundMetricI;

class CompoundMetric implements CompoundMetricI {
    private final String id;  // could make this an enum
    private final String name;
    private final String displayName;

    private CompoundMetric(final String id, final String name, final String displayName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }
    
    @Override
    public String getId() { return id; }
    
    @Override
    public String getName() { return name; };
    
    @Override
    public String getDisplayName() { return displayName; }

    /**
     * The name and the display name can differ, as in GRAHAMS, where the display form adds an
     * apostrophe and lower case.
     */
    static final CompoundMetric CO_MAKE = new CompoundMetric("COMake", "CO Make", "CO Make");
    static final CompoundMetric GRAHAMS = new CompoundMetric("GR", "Grahams Ratio", "Graham's ratio");
    static final CompoundMetric CO_CO2 = new CompoundMetric("CO/CO2", "CO/CO2 Ratio", "CO/CO2 ratio");
    static final CompoundMetric GREENHOUSE = new CompoundMetric("GHG", "GHG Emissions", "Greenhouse emissions");
    
    /**
     * The order here is CO_MAKE, GRAHAMS, CO_CO2, GREENHOUSE, and code that walks the array sees
     * them in that order.
     */
    static final CompoundMetricI[] ALL_METRICS = {CO_MAKE, GRAHAMS, CO_CO2, GREENHOUSE};

}
