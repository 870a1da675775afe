package com.obrenex.alarmer.common.domain;

public interface ChartMetaInfoI {
	/** Axis label */
	public String getRangeUnitsLabel();
	/** Maximum and minimum range are important */
	public Number getRangeMin();
	/**
	 * Number, so callers must not assume an integer or decimal type.
	 */
	public Number getRangeMax();
	/** Proportion of room in display panel to put values */
	public Number getLeftMarginProportion();
	/** To match with what is being displayed */
	public String getChartName();
}
