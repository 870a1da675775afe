/*
 * A metric with a name, an optional range, a number of decimal places, a list of substances and a
 * default scorecard. Its units, header label and classification flags (compound, greenhouse,
 * explosive, oxygen, detailed explosive) all come from that scorecard. One constructor builds an
 * explosibility metric from a ValuelessMetric with no range; the other two take a range. Each
 * construction takes the next value of a static counter as its id. Equality and hash use only the
 * name.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ChartMetaInfoI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.Range;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SimpleMetric extends ValuelessMetric implements SimpleMetricI
{

    private final Range range;
    private int numDecPlaces = 0;
    private List<MeasurableSubstanceI> substances;
    protected  ChartMetaInfoI chartMeta;
    private final boolean isExplosibility;
    /**
     * Shared by all instances. Each constructor increments it and then copies it into id, so ids
     * start at 1 and follow construction order.
     */
    private static int constructedTimes= 0;
    private final Scorecard defaultScorecard;
    final int id; //Sequence number taken from the count of constructed metrics


    private static final Integer METRIC_CACHE_SIZE= 30;


    /**
     * Copies the name, text, subscript and pixel width from valuelessMetric. The range is null,
     * numDecPlaces stays 0, and the scorecard is not checked for null.
     */
    public SimpleMetric(ValuelessMetric valuelessMetric, List<MeasurableSubstanceI> substances, Scorecard defaultScorecard)
    {
        super(valuelessMetric.getName(), valuelessMetric.getText(), valuelessMetric.getSubScript(), valuelessMetric.getPixelsAcross());
        this.range= null;
        this.substances= substances;
        this.isExplosibility =true;
        this.defaultScorecard= defaultScorecard;

        constructedTimes++;
        this.id= constructedTimes;
    }

    /**
     * Sets every field, including numDecPlaces; the scorecard is not checked for null here.
     */
    public SimpleMetric(String name, Range deltaRange, String text, String subScript, int pixelsAcross, int numDecPlaces, List<MeasurableSubstanceI> substances, Scorecard defaultScorecard)
    {
        super(name, text, subScript, pixelsAcross);
        this.range= deltaRange;
        this.numDecPlaces= numDecPlaces;
        this.substances= substances;
        this.isExplosibility=false;
        this.defaultScorecard= defaultScorecard;

        constructedTimes++;
        this.id= constructedTimes;
    }

    /**
     * Text and subscript are null, pixelsAcross is 0 and numDecPlaces stays 0. Only this
     * constructor asserts a scorecard; the message's this prints the name, which super has already
     * set.
     */
    public SimpleMetric(String name, Range deltaRange, List<MeasurableSubstanceI> substances, Scorecard defaultScorecard)
    {
        super(name, null, null, 0);
        this.range= deltaRange;
        this.substances= substances;
        this.isExplosibility=false;

        Assert.notNull(defaultScorecard, "No defaultScorecard in SimpleMetric: "+this);
        this.defaultScorecard= defaultScorecard;

        constructedTimes++;
        this.id= constructedTimes;
    }

    /**
     * Like the four methods after it, this returns false when there is no default scorecard
     * instead of failing.
     */
    public boolean isCompound()
    {
        boolean isCompound= false;
        if (getDefaultScorecard()!= null)
        {
            isCompound= getDefaultScorecard().isCompound();
        }
        return isCompound;
    }

    public boolean isGreenhouse()
    {
        boolean isGreenhouse= false;
        if (getDefaultScorecard()!= null)
        {
            isGreenhouse= getDefaultScorecard().isGreenhouse();
        }
        return isGreenhouse;
    }

    public boolean isExplosive()
    {
        boolean isExplosive= false;
        if (getDefaultScorecard()!= null)
        {
            isExplosive= getDefaultScorecard().isExplosive();
        }
        return isExplosive;
    }

    public boolean isOxygen()
    {
        boolean isOxygen= false;
        if (getDefaultScorecard()!= null)
        {
            isOxygen= getDefaultScorecard().isOxygen();
        }
        return isOxygen;
    }

    public boolean isDetailedExplosive()
    {
        boolean isDetailedExplosive= false;
        if (getDefaultScorecard()!= null)
        {
            isDetailedExplosive= getDefaultScorecard().isDetailedExplosive();
        }
        return isDetailedExplosive;
    }


    public boolean isExplosibility()
    {
        return this.isExplosibility;
    }

    public List<MeasurableSubstanceI> getSubstances()
    {
        return substances;
    }


    /**
     * Substance names come out in the order of the substances list; the next method does the same
     * with logical names.
     */
    public List<String> getPhysicalSubstanceNames()
    {
        List<String> substanceNames= new ArrayList<String>();
        for (int i= 0; i < getSubstances().size(); i ++)
        {
            substanceNames.add(substances.get(i).getPhysicalName());
        }

        return substanceNames;
    }

    public List<String> getSubstanceNames()
    {
        List<String> substanceNames= new ArrayList<String>();
        for (int i= 0; i < getSubstances().size(); i ++)
        {
            substanceNames.add(substances.get(i).getName());
        }

        return substanceNames;
    }

    /**
     * Reports an error and returns 0; isSeverityTranslator returns false for this class, which
     * tells callers not to reach this.
     */
    public int translateToSeverity(BigDecimal actualValue)
    {
        Err.error("translateToSeverity s/never need to be called for a "+this.getClass().getName());
        return 0;
    }

    public boolean isSeverityTranslator()
    {
        return false;
    }

    @Override
    public String toString()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public int getNumDecPl()
    {
        return numDecPlaces;
    }

    /**
     * Unlike the flag methods above, this and headerLabelDisplayName dereference defaultScorecard
     * directly, so they need a scorecard to be set.
     */
    public UnitsEnum getUnitsEnum()
    {
        return defaultScorecard.getUnitsEnum();
    }

    public String headerLabelDisplayName(boolean shortVersion)
    {
        return defaultScorecard.headerLabelDisplayName(shortVersion);
    }

    public Range getTotalRange()
    {
        return range;
    }

    public int getMetricCacheSize()
    {
        return METRIC_CACHE_SIZE;
    }

    public Scorecard getDefaultScorecard()
    {
        return defaultScorecard;
    }

    /**
     * Always returns ChartMetaInfo.NULL and does not read the chartMeta field.
     */
    public ChartMetaInfoI getChartMeta()
    {
        return ChartMetaInfo.NULL;
    }

    public int getMetricDisplaySize()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleMetric that = (SimpleMetric) o;

        // The getClass check above means a subclass instance with the same name is not equal; only
        // the name is compared after that.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return name != null ? name.hashCode() : 0;
    }
}
