package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.math.BigDecimal;
import java.util.List;

/** Holds the result of an analyser having checked once, or a set of results, to go to alarm history
*/
public interface ClientValueI {

/**
 * AbstractMetricCalculator checks this only after isEmergencyRaised is true.
 */
public boolean isEmergencyAcknowledged();

public boolean isEmergencyRaised();


/**
* @return The last value contained
*/
	public ValueAtTimeI getLastValueAtTime();



	
	public void setEmergencyRaised(boolean b);

public ValueAtTimeI getValueAtTime();


/**
* @return The values contained
*/
	public List<ValueAtTimeI> getValueAtTimes();

/**
* Show the value being displayed. Null if none
* @return Value.
*/
	public BigDecimal getDisplayValue();

/**
 * Composite values are rejected when emergencies are gathered from history.
 */
public boolean 		 isComposite();

	public void acknowledgeEmergency();

}
