package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ScorecardI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base for scorecards. Subclasses fill shortName, longName and defaultThresholds, and decide
 * performance for a value against a list of thresholds.
 */
public abstract class Scorecard implements ScorecardNameEnumI, ScorecardI {  
	protected String shortName;
	protected String longName;
	private String spacedName; // longName with spaces instead of underscores, used for display.
	
	/**
	 * Thresholds indexed from 1 by getDefaultThreshold(...).
	 */
	protected List<BigDecimal> defaultThresholds;
	protected final ScorecardOptions scorecardOptions;
	protected final WhatsGood whatsGood;
	public final ClusterEnum collectiveEnum;
	private final UnitsEnum unitsEnum;
	private final String gridDisplayName;
	
	protected boolean allZero;
	
	protected List<BigDecimal> currentThresholds;
	private boolean changedAtLeastOneThreshold = false;

    protected static int constructedTimes = 0;
    protected int id;

    public static final String ZERO_STR = "0.00";
    
    /**
     * Instantiate WITHOUT computing current performance.
	 * 
	 * @param whatsGood must not be null.
	 * @param collectiveEnum
	 * @param scorecardOptions
	 * @param unitsEnum
	 * @param gridDisplayName display name for the tabular report.
	 */
	protected Scorecard(WhatsGood whatsGood, 
			            ClusterEnum collectiveEnum,
			            ScorecardOptions scorecardOptions,
			            UnitsEnum unitsEnum,
			            String gridDisplayName) {
	    Assert.notNull(whatsGood, "Scorecard does not have a WhatsGood");
	    this.whatsGood = whatsGood;
		this.collectiveEnum = collectiveEnum;
		this.scorecardOptions = scorecardOptions;
		this.unitsEnum = unitsEnum;
		this.gridDisplayName = gridDisplayName;
	}
    
    /**
	 * Convenience method for getting the compound flag out of the scorecardOptions.
	 */
	@Override
	public boolean isCompound() {return scorecardOptions.compound;}

	public boolean isGreenhouse() {return scorecardOptions.greenhouse;}
	
	public boolean isOxygen() {return scorecardOptions.oxygen;}

	public boolean isDetailedExplosive() {return scorecardOptions.detailedExplosive;}
	
	public boolean isExplosive() {return scorecardOptions.explosive;} 

	public String getShortName() {return shortName;}
	
	public String getLongName() {return longName;}

	/**
	 *  Scorecard long name with spaces in it, rather than underscores.
	 *  @return spacedName
	 */
	@Override
	public String getSpacedName() {
		// Built from longName on the first call and cached after that. A later change to longName
		// is not picked up.
		if (spacedName == null) spacedName = NameUtils.underscoresToSpaces(longName);
		return spacedName;
	}
	
	@Override
	public boolean isPerformance() {return scorecardOptions.performance;}

	/**
	 * Asserts that num is at least 1 and within the size of defaultThresholds.
	 * Returns null if we are not supposed to have a threshold.
	 */
	@Override
	public BigDecimal getDefaultThreshold(Integer num) {
	    // num counts from 1 and is read at index num - 1, so num 1 gives element 0. A null num
	    // throws when it is unboxed.
	    Assert.isTrue(num.intValue() >= 1);
		// Non-performance scorecards return null before defaultThresholds is looked at, so for
		// them the list may be null.
		if (isPerformance()) {
			Assert.notNull(defaultThresholds, 
					       "No default thresholds yet supposed to have performance: "
					                + this.getLongName());
			Assert.isTrue(defaultThresholds.size() > num - 1, 
					      "Size of defaultThresholds (" 
					                 + defaultThresholds.size() 
					                 + ") not large enough to index in at " 
					                 + (num - 1) 
					                 + ", was trying to get default threshold at " 
					                 + num
					                 + " in Scorecard " + this.getClass().getName());
			return defaultThresholds.get((num.intValue() - 1));
		}
		else return null;
	}
	
	
    /**
     * Replaces the default threshold at num, counting from 1.
     * @param num
     * @param val
     */
    public void setDefaultThreshold(Integer num, BigDecimal val) {
        Assert.isTrue(num.intValue() >= 1);
        // List.set only replaces. defaultThresholds must already hold at least num entries, or
        // this throws.
        defaultThresholds.set((num.intValue() - 1), val);
    }

	

    /**
     * The scale of 2 does not matter to allZero. compareTo ignores scale, so 0, 0.0 and 0.00 all
     * count as zero.
     */
    protected static final BigDecimal ZERO = Utils.createBigDecimal(ZERO_STR, 2);
	/**
	 * True for an empty list. Stops at the first non-zero value. Elements must not be null.
	 */
	protected boolean allZero(List<BigDecimal> thresholds) {
		boolean rc = true;
		for (int i = 0; i < thresholds.size(); i++) {
			BigDecimal b = thresholds.get(i);
			if (b.compareTo(ZERO) == 0) continue;
			else {
				pr("Not all zero b/c of " + b);
				rc = false;
				break;
			}
		}
		return rc;
	}
	
	public int getId() {return id;}

	protected abstract boolean usingDefaults(List<BigDecimal> thresholds);

	@Override
	public abstract PerformanceI ascertainPerformance(ValueAtTimeI valueAtTime, List<BigDecimal> thresholds);

	@Override
	public String toString() {return "Scorecard with thresholds: " + defaultThresholds;}

	/**
	 * The default thresholds separated by commas.
	 */
	public String asString() {
		// For example, [1.5, 2.00] gives "1.5,2.00", since BigDecimal.toString keeps the scale. An
		// empty list gives "".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < defaultThresholds.size(); i++) {
			sb.append(defaultThresholds.get(i).toString());
			if (i < defaultThresholds.size() - 1) sb.append(",");
		}
		return sb.toString();
	}

	public List<BigDecimal> getDefaultThresholds() {return defaultThresholds;}

	public WhatsGood getWhatsGood() {return whatsGood;}

	public ClusterEnum getCollectiveEnum() {return collectiveEnum;}

	public UnitsEnum getUnitsEnum() {return unitsEnum;}

	/**
	 * The grid display name followed by the units in brackets, if there are any.
	 */
	public String headerLabelDisplayName(boolean useGasSymbol) {
		// Trimming turns whitespace-only units such as RATIO and KELVIN into blanks, so no
		// brackets are added. With " ppm" and display name "CO" the result is "CO (ppm)".
		String units = getUnitsEnum().toString().trim();
		String unitsPart;
		if (Utils.isBlank(units)) unitsPart = "";
		else unitsPart = " (" + units + ")";
		String rc;
		if (useGasSymbol) rc = Utils.formatGasSymbol(getGridDisplayName()) + unitsPart;
		else rc = getGridDisplayName() + unitsPart;
		return rc;
	}

	public final String getGridDisplayName() {return gridDisplayName;}
	
	private static final boolean DEBUG = false;
	/**
	 * DEBUG is false, so this prints nothing.
	 */
	private static void pr(String s) {
		if (DEBUG) {
			Err.pr();
			Err.pr(s);
		}
	}
	
}
