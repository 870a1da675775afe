/*
 * Holds one substance reading at one sample point and builds such readings from three kinds of
 * input: a four-field comma separated string, a RegisterNameValueI received from the server, and
 * an already split export-file row. The two parseForClientFrom overloads fill the instance the
 * caller passes in through its setters and return that same instance, while parseSubstanceDOFrom
 * constructs a new one. Substances are resolved by name through AllSubstancesI and times through
 * ValueAtTimeFactoryI. The find method then locates a reading in a list by substance name and
 * sample point id.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AbstractSubstanceSampleI;
import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.RegisterNameValueI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.NameableI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * A bit like {@link RegisterNameValueI} but not a serializable class. <P>
 * Holds the substances value from a specific point and time. Does not 
 *  have support for measures (could be thought of as DO). <P>
 */
class SubstanceAtPointValue implements SubstanceAtPointValueI, NameableI
{
	private String samplePointId;
	private MeasurableSubstanceI substance;
	private ValueAtTimeI valueAtTime;
	private AbstractSubstanceSampleI namedGasSample;


	/**
	 * A shallow copy (but only just shallow).
	 */
	static SubstanceAtPointValueI shallowCopy( final SubstanceAtPointValueI substance )
	{
		// The copy receives the same object references, so its ValueAtTimeI and named gas sample
		// are shared with the source, and a change made through one copy's ValueAtTimeI is seen by
		// the other.
		SubstanceAtPointValue newInstance = new SubstanceAtPointValue(
			substance.getSamplePointId(), substance.getSubstance(), substance.getValueAtTime() );
	
		newInstance.setNamedGasSample( substance.getNamedGasSample() );
		return newInstance;
	}

	/**
	 * Every field stays null here, and getName and getPointMetricId dereference substance, so the
	 * setters must fill the instance first, as the parseForClientFrom overloads do.
	 */
	SubstanceAtPointValue() { }


	SubstanceAtPointValue( final String samplePointId, final MeasurableSubstanceI substance,
		final ValueAtTimeI valueAtTime )
	{
		this.samplePointId = samplePointId;
		this.substance = substance;
		this.valueAtTime = valueAtTime;
	}


	/**
	 * Fills the given substance from a comma separated string of four values
	 *  sent up from the server. <P>
	 */
	static SubstanceAtPointValueI parseForClientFrom( final SubstanceAtPointValueI substance,
		final String receivedFromServerStr, final AllSubstancesI allSubstances,
		final ValueAtTimeFactoryI valueAtTimeFactory )
	{
		Err.pr( "&& In: " + receivedFromServerStr );
		String[] vals = receivedFromServerStr.split( "," );
		// Exactly four fields are required: point id, substance name, then two strings passed
		// after trimming to valueAtTimeFactory.parseFrom. Any field containing its own comma
		// raises the count above four and fails this assertion.
		Assert.isTrue( vals.length == 4, "Found " + vals.length + "(expected 4) in [" + receivedFromServerStr + "]" );

		substance.setSamplePointId( vals[ 0 ].trim() );
		substance.setSubstance( allSubstances.parseFrom( vals[ 1 ].trim(), true ) );

		substance.setValueAtTime( valueAtTimeFactory.parseFrom( vals[ 2 ].trim(), vals[ 3 ].trim() ) );

		return substance;
	}


	/**
	 * Used on the client side to translate a NameValue retrieved
	 *  for a specific sample point into a SubstanceAtPointValueI. <P>
	 */
	static SubstanceAtPointValueI parseForClientFrom( final SubstanceAtPointValueI substANVal,
		final RegisterNameValueI fromServer, final AllSubstancesI allSubstances, 
		final ValueAtTimeFactoryI valueAtTimeFactory )
	{
		// Unlike the string overload, nothing here is trimmed, and the substance part has
		// underscores turned into spaces before lookup, so a name of P1,Carbon_Monoxide resolves
		// the substance named Carbon Monoxide.
		String[] vals = fromServer.getName().split( "," );

		substANVal.setSamplePointId( vals[ 0 ] );
		substANVal.setSubstance( allSubstances.parseFrom( NameUtils.underscoresToSpaces( vals[ 1 ] ), true ) );

		substANVal.setValueAtTime( valueAtTimeFactory.create( SeaLogger.strToDate( fromServer.getSampleTimeStr() ),
			"Parsing what's come from server" ) );
		// Maintenance and reading properties are copied before the error check, so they are set
		// even when no value is.
		if ( fromServer.isInMaintenance() ) substANVal.getValueAtTime().setInMaintenance();

		substANVal.getValueAtTime().setReadingProperties( fromServer.getReadingProperties() );

		// Only a reading not in error gets a value and threshold number; a reading in error keeps
		// neither.
		if ( ! fromServer.getReadingProperties().isInError() )
		{
			BigDecimal val = null;
			try
			{
				// If parsing fails, val stays null and the assertions require the raw value to be
				// non-null but blank; if execution carries on, setValue receives null.
				val = new BigDecimal( fromServer.getValue() );
			}
			catch ( NumberFormatException e )
			{
				Err.error( "Won't happen because has been fixed on the server" );
				Assert.notNull( fromServer.getValue(), "No nameValue.getValue()" );
				Assert.isTrue( Utils.isBlank( fromServer.getValue() ),
					"Could not translate to BigDecimal: <" + fromServer + ">" );
			}

			substANVal.getValueAtTime().setValue( val );
			substANVal.getValueAtTime().setThresholdNum( fromServer.getThresholdNum() );
		}

		return substANVal;	
	}


	public static SubstanceAtPointValueI parseSubstanceDOFrom( final String atTimeStr,
		final String[] vals, final AllSubstancesI allSubstances,
		final ValueAtTimeFactoryI valueAtTimeFactory, final DomainFactoryI domainFactory )
	{
		// vals must hold at least three entries: point id, substance name and value; anything
		// after the third is ignored.
		String substanceName = NameUtils.underscoresToSpaces( vals[ 1 ].trim() );

		ValueAtTimeI valueAtTime = valueAtTimeFactory.create( SeaLogger.strToDate( atTimeStr ),
			"Parsing export file" );

		valueAtTime.setReadingProperties( domainFactory.newReadingProperties( false ) );

		SubstanceAtPointValueI substance = new SubstanceAtPointValue(
			vals[ 0 ].trim(), allSubstances.parseFrom( substanceName, true ), valueAtTime );

		BigDecimal dval = null;
		try
		{
			dval = Utils.createBigDecimal( vals[ 2 ].trim(), 12 );
		}
		catch( NumberFormatException nfe )
		{
			Err.error( "<" + vals[ 2 ].trim() + "> could not be interpreted as a decimal number" );
		}

		// When the number cannot be parsed, the value is left as the factory created it, so the
		// result carries time and substance but no parsed value.
		if ( dval != null ) substance.getValueAtTime().setValue( dval );

		return substance;
	}
	
	
	/**
	 * Linear scan that returns the first entry whose substance name and sample point id both equal
	 * the arguments, or null when none match; each entry must have a substance set.
	 */
	public static SubstanceAtPointValueI find( final String samplePointId, final String name,
		final List<SubstanceAtPointValueI> substances )
	{
		SubstanceAtPointValueI subToFind = null;
		for ( int i = 0; i < substances.size(); i++ )
		{
			final SubstanceAtPointValueI currSubst = substances.get( i );
			if ( currSubst.getName().equals( name ) && currSubst.getSamplePointId().equals( samplePointId ) )
			{
				subToFind = currSubst;
				break;
			}
		}
		return subToFind;
	}


	public void setSamplePointId( final String samplePointIdTemp )
	{
		Assert.notNull( samplePointIdTemp, "No samplePointId" );
		this.samplePointId = samplePointIdTemp; 
	}


	public void setSubstance( final MeasurableSubstanceI substanceTemp )
	{
		Assert.notNull( substanceTemp, "No substance" );
		this.substance = substanceTemp; 
	}


	public String getSamplePointId()
	{
		return samplePointId;
	}


	public String getPointMetricId()
	{
		// Underscores in the substance name are turned back into spaces.
		final String pointId = getSamplePointId();
		Assert.notNull( pointId, "samplePointId not set" );
		final String mSubId = getSubstance().getName();
		Assert.notNull( mSubId, "substanceName not set" ); 
		final String substanceName = NameUtils.underscoresToSpaces( mSubId );
		return pointId + "," + substanceName;
	}


	public MeasurableSubstanceI getSubstance()
	{
		return substance; 
	}


	public ValueAtTimeI getValueAtTime()
	{
		return valueAtTime; 
	}


	/**
	 * Unlike the other setters, this one accepts null.
	 */
	public void setValueAtTime( final ValueAtTimeI valueAtTime )
	{
		this.valueAtTime = valueAtTime; 
	}


	public String getName()
	{
		return getSubstance().getName();
	}


	public AbstractSubstanceSampleI getNamedGasSample()
	{
		return namedGasSample;
	}


	public void setNamedGasSample( final AbstractSubstanceSampleI sample )
	{
		this.namedGasSample = sample;
	}


	public String toString()
	{
		return getSamplePointId() + ", " + getSubstance() + ", " + getValueAtTime();
	}

}
