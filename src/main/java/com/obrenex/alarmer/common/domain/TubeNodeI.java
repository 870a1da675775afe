package com.obrenex.alarmer.common.domain;

/**
 * TubeSwapper keeps the ordinals of enabled tubes numbered from 1 upward. A null ordinal means the
 * tube is not enabled.
 */
public interface TubeNodeI {
	/**
	 * The position among the enabled tubes, or null if the tube is not enabled.
	 *   
	 * @return ordinal
	 */
	public Integer getOrdinal();
	
	/**
	 * Setting null disables the tube.
	 */
	public void setOrdinal(Integer ordinal);
	
	/**
	 * TubeSwapper uses these to shift a tube by one place when closing or opening a gap.
	 */
	public void decOrdinal();
	public void incOrdinal();
	
	/**
	 * @return the number of milliseconds for a sample
	 */
	public Integer getSampleMilliseconds();
	
	public TubeIdentifierDOI getTubeIdentifier();
	
	public Integer getSampleMinutes();


	/**
	 * @return how long we're waiting for flush-out before we read values 
	 */
	public int getBlowBackMinutes();

	/**
	 * @return how long we're waiting for flush-out before we read values
	 */
	public int getBlowBackMilliseconds();

	public void setSampleMilliseconds(Integer msecs);

	public void setBlowBackMilliseconds(Integer msecs);
	
	
	/**
	 * @return 			order value
	 */
	public int getFixedOrder();
	

	public boolean isHeld();

	public void setHeld(boolean held);


	public boolean isInService();

	public void setInService(boolean inService);


	boolean isNull();
	
}
