package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.CompositeClientValueI;
import com.obrenex.alarmer.common.domain.DisplayValueI;
import com.obrenex.alarmer.common.domain.ErrorOnI;
import com.obrenex.alarmer.common.domain.SporadicListI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.TimeUtils;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Class to store a list of time (Date) sampled ClientValues, 
 *  growing to a fixed buffer size. <P>
 */
public class SporadicList implements SporadicListI
{
	private int bufferSize;
	private int displaySize;
	/**
	 * Same keys as items, kept ascending by the sort at the end of add(), so stepping back in time
	 * is a step back by index.
	 */
	private List<Date> dates;
	private SortedMap<Date, ClientValueI> items; // History of items keyed on their sample date
	private String name;
	private int id;
	/**
	 * Static counter shared by all instances; each new list takes the next value as its id, which
	 * only appears in error messages.
	 */
	private static int constructedTimes = 0;
	private Date firstDate;
	private Date latestDate;
	private static final boolean DEBUG = false;


	/**
	 * @param samplePointName Name intended so that the datapoint can be traced in logs/Err
	 */
	public SporadicList( final String samplePointName, int bufferSizeTemp, int displayTemp )
	{
		dates = new ArrayList<Date>();
		items = new TreeMap<Date, ClientValueI>();

		// displaySize may be 0 but never more than bufferSize.
		Assert.isTrue( bufferSizeTemp >= displayTemp );
		Assert.isTrue( bufferSizeTemp > 0 );
		Assert.isTrue( displayTemp >= 0 );
		Assert.isFalse( samplePointName == null );
		Assert.isFalse( Utils.isBlank( samplePointName ) );
		this.bufferSize = bufferSizeTemp;
		this.displaySize = displayTemp;
		this.name = samplePointName;
		constructedTimes++;
		id = constructedTimes;
	}


	/**
	 * Rename the existing List.
	 */
	public void setName( final String sampleSiteName )
	{
		Assert.isFalse( sampleSiteName == null );
		Assert.isFalse( Utils.isBlank( sampleSiteName ) );
		this.name = sampleSiteName;
	}


	/**
	 * To store the received value in the internal sorted history along with the
	 *  appropriate indexing control data.
	 */
	public void add( final Date sampleTime, final ClientValueI item )
	{
		Assert.isFalse( sampleTime == null );
		Assert.isFalse( item == null );

		// Eviction runs before the new sample goes in and only when the incoming time is new, so
		// the list never holds more than bufferSize entries. With bufferSize 10, the 11th add first
		// removes firstDate. A duplicate time is only merged and evicts nothing.
		if ( items.size() == bufferSize && ! dates.contains( sampleTime ) )
		{
			Assert.notNull( firstDate, "No firstDate" );
			final ClientValueI rejected = items.get( firstDate );
			items.remove( firstDate );
			dates.remove( firstDate );

			pr( "Removed first item <" + rejected + "> in SporadicList for <" + name + "> b/c size has reached "
					+ items.size() );
		}
		Assert.isTrue( items.size() <= bufferSize, "Removing firstDate did not work so size (" +
			items.size() + ") has become > buffer size (" + bufferSize + ")" ); // should not be possible

		ClientValueI insertedItem = null;
		// Date equality is to the millisecond. A sample at exactly the same time is merged into a
		// composite rather than stored as a second entry.
		if ( ! dates.contains( sampleTime ) )
		{
			dates.add( sampleTime );
			insertedItem = item;
		}
		else
		{
			Date existingTime = sampleTime;
			ClientValueI existingValue = items.get( existingTime );
			Assert.isFalse( existingValue == null, "If in dates then must be in items too" );

			CompositeClientValueI compositeItem = null;
			if ( ! existingValue.isComposite() )
			{
				Err.pr( "COMPOSITE b/c " + sampleTime + " lies within realm of " + sampleTime );
				Err.pr( "\tAlready have " + existingValue.getValueAtTime().atTime() );
				// The first duplicate wraps the existing value in a new composite. Later
				// duplicates are appended to that composite.
				compositeItem = ClientValueFactory.newComposite( existingValue );
			}
			else
			{
				compositeItem = (CompositeClientValueI) existingValue;
			}

			compositeItem.add( item );
			insertedItem = compositeItem;
		}

		// Replaces any earlier entry at this time, so items and dates keep the same set of keys.
		items.put( sampleTime, insertedItem );

		// Keeps dates ascending even when samples arrive out of order, which goPrevious and the
		// firstDate and latestDate lines below rely on.
		Collections.sort( dates );
		firstDate = dates.get( 0 );
		latestDate = dates.get( dates.size() - 1 );
		pr("Added to <" + name + "> so latestDate now " + latestDate);
	}


	public ClientValueI getMostRecent()
	{
		Assert.isFalse( latestDate == null, "Do not yet have any data in " + name );
		final ClientValueI latest = items.get( latestDate );
		return latest;
	}


	public ClientValueI get( final Date time )
	{
		Assert.isFalse( time == null );
		// Needs at least one prior add, since latestDate is dereferenced. A time after latestDate
		// fails the assertion, and an earlier time with no entry returns null.
		Assert.isFalse( time.getTime() > latestDate.getTime(), "In <" + name + ">" +
			" have not stored up to idx " + time + " as only have up to " + latestDate );
		final ClientValueI item = items.get( time );
		return item;	
	}

	
	/**
	 * Raises an error only when errorOn asks for it and nothing has ever been added.
	 */
	private void chk1( final ErrorOnI errorOn )
	{
		if ( errorOn.isNoDataEver() && latestDate == null )
		{
			Err.error( "Have not done any addAt() for ID " + id + " called <" + name + "> when asking for a total of <" + displaySize + ">" );
		}
	}


	private void chk2( final ErrorOnI errorOn, final boolean foundData )
	{
		if ( errorOn.isNoDataInRequestedSample() && ! foundData )
		{
			Err.error( "Have not found any data in requested sample size " + displaySize );
		}
	}


	/**
	 * All the items ever put into the set of dates, most recent first,
	 *  with composite items expanded into their parts.
	 */
	public List<ClientValueI> getAllItems( final ErrorOnI errorOn )
	{
		// Walks from latestDate back through dates until goPrevious returns null at the earliest
		// date. Composite parts are added in the order the composite returns them.
		List<ClientValueI> allItems = new ArrayList<ClientValueI>();
		chk1( errorOn );

		if ( latestDate != null )
		{
			Date iterateDate = latestDate;
			while ( true )
			{
				ClientValueI item = items.get( iterateDate );

				if ( item != null )
				{
					if( ! item.isComposite() )
					{
						allItems.add( item );
					}
					else
					{
						allItems.addAll( ( (CompositeClientValueI) item ).getClientValues() );
					}
				}

				iterateDate = goPrevious( iterateDate );
				if ( iterateDate == null )
				{
					break;
				}
			}

			chk2( errorOn, ! allItems.isEmpty() );
		}

		return allItems;
	}


	/**
	 * The earliest date for which there is data in the 
	 * classes which support this list.
	 */
	public Date getFirstDate()
	{
		return firstDate;
	}


	/**
	 * The latest date for which there is data in the 
	 * classes which support this list.
	 */
	public Date getLatestDate()
	{
		return latestDate;
	}


	/**
	 * @param errorOn Specify if an error should be thrown if no data or 
	 *  not enough data.
	 */
	public List<DisplayValueI> getDisplayItems( final ErrorOnI errorOn )
	{
    	// Always returns exactly displaySize slots, filled from the last slot (latest date)
    	// backwards. With displaySize 5 and 3 dates, slots 2 to 4 hold values and slots 0 and 1
    	// stay null. With displaySize 0, foundData stays false, so chk2 can raise an error even
    	// when data exists.
    	List<DisplayValueI> displayItems = new ArrayList<DisplayValueI>( displaySize );
		chk1( errorOn );

		for ( int i = 0; i < displaySize; i++ )
		{
			displayItems.add( null ); 
		}

		if ( latestDate != null )
		{
			Date displayDate = latestDate;
			boolean foundData = false;

			for ( int i = displaySize - 1; i > -1; i-- )
			{
				ClientValueI clientValue = items.get( displayDate );
				// NullClientValue keeps DisplayValue's non-null assertion satisfied when a date
				// has no entry.
				if ( clientValue != null ) foundData = true;
				else clientValue = new NullClientValue();

				displayItems.set( i, new DisplayValue( displayDate, clientValue ) );

				displayDate = goPrevious( displayDate );
				// firstDate is the earliest date held in dates. This check stops the display at
				// firstDate.
				if ( displayDate == null || displayDate.getTime() < firstDate.getTime() )
				{
					break;
				}
			}

			chk2( errorOn, foundData );
		}

		return displayItems;
	}


	private Date goPrevious( final Date displayDate )
	{
		Date prevDate = null;

		// Linear search; gives null both for the earliest date (index 0) and for a date not held
		// (-1).
		int dIndex = dates.indexOf( displayDate );
		if ( dIndex > 0 )
		{
			prevDate = dates.get( dIndex - 1 );
		}
		return prevDate;
	}


	public int getCount()
	{
		return items.size();
	}


	/**
	 * Does nothing at present.
	 */
	public void trimCache()
	{}


	// A value prepared for display at a given time
	private static class DisplayValue implements DisplayValueI
	{
		private final ClientValueI clientValue;
		private final Date time;
		/**
		 * Formatted once here so repeated display calls reuse the same string.
		 */
		private final String formattedTime;

		private DisplayValue( final Date displayTime, final ClientValueI clientValue )
		{
			Assert.isFalse( displayTime == null );
			Assert.isFalse( clientValue == null );
			this.clientValue = clientValue;
			this.time = displayTime;
			this.formattedTime = TimeUtils.formatShortAndSweet( displayTime );
		}


		public BigDecimal getDisplayValue()
		{
			return clientValue.getDisplayValue();
		}


		public String formatAtDisplayTime()
		{
			return formattedTime;
		}


		public Date atDisplayTime()
		{
			Assert.isFalse( this.time == null );
			return this.time;
		}


		public boolean isEmergencyAcknowledged()
		{
			return clientValue.isEmergencyAcknowledged();
		}


		public boolean isEmergencyRaised()
		{
			return clientValue.isEmergencyRaised();
		}


		public boolean isInError()
		{
			// Every value shown must carry ReadingProperties, or this assertion fails.
			Assert.notNull( clientValue.getValueAtTime().getReadingProperties(),
				"No ReadingProperties in " + clientValue.getValueAtTime().getClass().getName());
			return clientValue.getValueAtTime().getReadingProperties().isInError();
		}


		public boolean isInCommsError()
		{
			return clientValue.getValueAtTime().isInCommsError();
		}


		public boolean isInMaintenance()
		{
			return clientValue.getValueAtTime().isInMaintenance();
		}


		public int getThresholdNum()
		{
			return clientValue.getValueAtTime().getThresholdNum();
		}

	}


	public static void main( String[] args )
	{
		int[] nums = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

		new SporadicList( "Test List", 10, 0 );

		for ( int i = 0; i < nums.length; i++ )
		{
			Err.pr("Need update example" );
		}

		Print.prList( null, "Expect to see 8 to 13 inclusive" );
	}


	private static void pr( String s )
	{
		if ( DEBUG ) System.out.println( s );
	}
}
