/*
 * Keeps one substance's values in a tick list obtained from the domain factory, named after the
 * substance and sized by tickListSize. storeInHistory writes a value at a tick index, getValue
 * reads that tick back and unwraps it to its ValueAtTimeI, and getLastItem asks the list for one
 * item and unwraps it the same way. Both readers cast to ClientValue, so anything stored must be a
 * ClientValue or reading it throws ClassCastException.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ErrorOnI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.SubstanceFlowI;
import com.obrenex.alarmer.common.domain.TickListI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

/**
 * Holds the history over time of the values of one substance,
 *  kept in a tick list. <P>
 */
class SubstanceFlow implements SubstanceFlowI
{
	private final MeasurableSubstanceI substance;
	private final TickListI proportionOverTimeHistory;

	int timesRepeated = 0;
	private static final boolean DEBUG = false;

	
	SubstanceFlow( final MeasurableSubstanceI substance, int tickListSize )
	{
		this.substance = substance;
		this.proportionOverTimeHistory = DomainSession.getDomainFactoryInstance()
			.newTickList( substance.getName(), tickListSize, 0 );
	}


	public String toString()
	{
		return "SubstanceFlow of " + substance.getName() + " (" + proportionOverTimeHistory.getCount() + ")";
	}


	public ValueAtTimeI getValue( final int tickIdx )
	{
		ValueAtTimeI atTime = null;
		final ClientValue value = (ClientValue) proportionOverTimeHistory.get( tickIdx );

		if ( value == null )
		{
			pr( "No value at " + tickIdx + " for substance " + substance );
		}
		else
		{
			pr( "At " + tickIdx + " okay (in SubstanceFlow.getValue()) for substance " + substance );
		}

		// An empty tick gives null rather than an error, so callers must check the result.
		if ( value != null ) atTime = value.getValueAtTime();
		return atTime;
	}


	public void storeInHistory( int tick, final ClientValueI value )
	{
		proportionOverTimeHistory.addAt( tick, value );
	}


	public ValueAtTimeI getLastItem( final ErrorOnI errorOn )
	{
		return ( (ClientValue) proportionOverTimeHistory.getItems( 1, errorOn ).get( 0 ) ).getValueAtTime();
	}


	private static void pr( String s )
	{
		if ( DEBUG ) System.out.println( s );
	}
}
