/*
 * Shared base for gas metrics: it passes construction on to SimpleMetric, remembers the single gas
 * when the valid-gas list has exactly one, and fixes severity translation on and the display size
 * at 15.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.impl.SimpleMetric;
import com.obrenex.common.utils.extra.Range;

import java.util.List;

abstract class GasMetric extends SimpleMetric 
   {
    private MeasurableSubstanceI mainGas;
    
    private static final Integer METRIC_DISPLAY_SIZE = Integer.valueOf(15);
    
    GasMetric(String name, Range range, List<MeasurableSubstanceI> validGasesList, Scorecard scorecard)
       {
        super(name, range, validGasesList, scorecard);
        // An empty list or one with two or more gases leaves this null.
        this.mainGas = validGasesList.size() == 1 ? validGasesList.get(0) : null;
       }
    
    GasMetric(String name, Range range, String text, String subScript, 
              int pixelsAcross, int numDecPlaces, Scorecard scorecard, List<MeasurableSubstanceI> validGasesList) 
       {
        super(name, range, text, subScript, pixelsAcross, numDecPlaces, validGasesList, scorecard);
        this.mainGas = validGasesList.size() == 1 ? validGasesList.get(0) : null;
       }
    
    /**
     * The metric's gas when it draws on one only, else null.
     */
    public MeasurableSubstanceI getSingleGasMeasurement()
       {
        return this.mainGas;
       }
    
    @Override
    public boolean isSeverityTranslator()
       {
        return true;
       }
    
    @Override
    public int getMetricDisplaySize()
       {
        return METRIC_DISPLAY_SIZE.intValue();
       }
   }
