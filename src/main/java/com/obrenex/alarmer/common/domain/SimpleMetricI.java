package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.extra.Range;

import java.math.BigDecimal;
import java.util.List;

/**
 * A metric with its severity mapping, default scorecard, substances, display and cache sizes, and
 * units.
 */
public interface SimpleMetricI extends ValuelessMetricI {

	boolean isSeverityTranslator();

	/**
     * @param bd BigDecimal value
     * @return int severity level
     */
    public int translateToSeverity(BigDecimal bd);

    /**
     * Can be null.
     */
    public Scorecard getDefaultScorecard();

    /**
     * @return ChartMetaInfoI
     */
    public ChartMetaInfoI getChartMeta();

    /**
     * This could be one substance or several.
     *
     * @return List of substances 
     */
    public List<MeasurableSubstanceI> getSubstances();
    
    /**
     * Returns the names of whatever tubes correspond to this metric.
     *
     * @return List<String>
     */
    public List<String> getPhysicalSubstanceNames();
    
    /**
     * Kept apart from getPhysicalSubstanceNames. The two lists need not be the same.
     */
    public List<String> getSubstanceNames();
    
    
    /**
     * How many values to be displayed simultaneously.
     */
    public int getMetricDisplaySize();
    
    /**
     * The size of the cache for this metric.
     * @return int cache size
     */
    public int getMetricCacheSize();
    
    /**
     * The number of decimal places most commonly used.
     * @return int 
     */
    public int getNumDecPl();


    boolean isCompound();
    boolean isGreenhouse(); 
    boolean isExplosibility();
    boolean isExplosive();
    boolean isOxygen();
    boolean isDetailedExplosive();

    /**
     *  Units, such as % or m/s.
     */
    public UnitsEnum getUnitsEnum();

    
    /**
     * Returns the display name of the metric appended with the units,
     * formatted with gas symbols if useGasSymbol is true.
     *
     * @return String header label.
     */
    public String headerLabelDisplayName(boolean useGasSymbol);
    
    public Range getTotalRange();    
}
