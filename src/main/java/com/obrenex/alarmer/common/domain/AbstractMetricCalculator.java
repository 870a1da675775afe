package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Calculator of the value of a metric from the values of the substances that make up that metric.
 */
public abstract class AbstractMetricCalculator implements MetricCalculatorI {

	/**
	 * Bounded by the metric's cache and display sizes. It is first named by the metric text and
	 * renamed once the sample point is set.
	 */
	private final SporadicListI valuesHistory;

	/**
	 * Null until setClientSamplePoint, which may be called only once. isDisplayed,
	 * formPhysicalGraphId and assignCompoundInput dereference it, so it must be set before they
	 * are called.
	 */
	private       CalcPointI clientSamplePoint;
	private       SimpleMetricI simpleMetricI;
	protected     boolean     usingTwo;
	protected     boolean     hidden;
	/** No other metric uses values from this metric */
	private       boolean isolated             = true;
	/**
	 * True once display items have been fetched since the last stored value.
	 * isWorthUpdatingDisplay returns its negation.
	 */
	private       boolean displayedCollected = true;
	private final Scorecard scorecard;
	/** Subset of alarm points, depending on usingTwo */
	private final ChangedThresholdPointI[] twoChangedAlarmPoints   = new ChangedThresholdPointI[2];
	/**
	 * Slots stay null until setAlarmThreshold fills them. getAlarmThreshold then falls back to the
	 * scorecard default.
	 */
	private final ChangedThresholdPointI[] threeChangedAlarmPoints = new ChangedThresholdPointI[3];
	/**
	 * Used for non-performance scorecards. valuesOnly then yields an empty list, and
	 * setAlarmThreshold accepts no threshold number.
	 */
	private final ChangedThresholdPointI[] noChangedAlarmPoints    = new ChangedThresholdPointI[0];
	/**
	 * A boxed Boolean, so the setter can leave it null.
	 */
	private       Boolean                 thresholdsOkayed        = false;
	private       String                  reasonCantUse           = null;
	protected final ValueAtTimeFactoryI valueFactory;
	private final PerformanceInfoHolderI performanceFactory;
	/** Inputs of the calculation, stored with the result */
	private final List<NameValueAtTimeI> inputs = new ArrayList<NameValueAtTimeI>();
	protected final DomainFactoryI domainFactory;
	private final String explosibilityStr;
	private static final boolean DOING_TIME = true;
	public static final boolean DEBUG_CHART_POINTS = false;
	private static final boolean DEBUG = false;


	// -------------------------------------------------------------------------
	public AbstractMetricCalculator(
			SimpleMetricI simpleMetricI,
			boolean isolated,
			boolean usingTwo,
			boolean hidden,

			ValueAtTimeFactoryI valueFactory,
			PerformanceInfoHolderI performanceFactory,
			DomainFactoryI domainFactory
	) {
		this.usingTwo        = usingTwo;
		this.hidden          = hidden;
		this.valueFactory    = valueFactory;

		// Must not be null. The constructor also needs its metrics info, read below.
		Assert.notNull( performanceFactory, "No performanceFactory" );
		this.performanceFactory = performanceFactory;
		this.domainFactory   = domainFactory;

		this.simpleMetricI = simpleMetricI;
		// Read once here. isPerformance still allows for it being null.
		this.scorecard       = simpleMetricI.getDefaultScorecard();

		this.isolated      = isolated;


		out( "Metric SporadicList of " + simpleMetricI.getText() + " will be given cache of size " + simpleMetricI.getMetricCacheSize() );
		// Named by metric text only. setClientSamplePoint renames it to include the point.
		this.valuesHistory =
			domainFactory.newSporadicList( simpleMetricI.getText(), simpleMetricI.getMetricCacheSize(), simpleMetricI.getMetricDisplaySize() );
		Assert.notNull( performanceFactory.getMetricsInfo(), "No metricsInfo in " + performanceFactory );
		// collectData and collectHighestIdxValue call equals on this, so it must not be null. The
		// metric with this name gets no "no history" message.
		explosibilityStr = performanceFactory.getMetricsInfo().getExplosibilityStr();
	}
	// -------------------------------------------------------------------------
/**
Calculate the current value of the metric.
Base class has it as passing through value

@param currentValues The current values of the inputs
@return The current value of the metric
**/
@Override
public ValueAtTimeI doCalculation( ValueAtTimeI[] currentValues ) {
	// The base passes the first value through, so the array needs at least one element.
	return currentValues[0];
}

/**
 * assignCompoundInput only appends, so this must run between calculations.
 */
@Override
public void clearInputs() {	inputs.clear();	}

/**
 * Returns the field itself, so callers see later additions and clears.
 */
@Override
public List<NameValueAtTimeI> getInputs() {	return inputs; }


// -------------------------------------------------------------------------
/** Get record for this substance for corresponding time from client sample point
 * @param mSubstanceI Substance whose value is wanted
 * @param secondsOffset Signed time difference from when the calculation is done
 * @return Stored in inputs array, and returned for calculation
 */
public ValueAtTimeI assignCompoundInput( MeasurableSubstanceI mSubstanceI, int secondsOffset ) {
	ValueAtTimeI value = getClientSamplePoint().getSubstanceValue( mSubstanceI, secondsOffset, isIsolated() );
	// One entry is added per call, in call order. A missing value still adds an entry with null
	// value and time, so positions stay aligned with the calls.
	if ( value != null ) {
		inputs.add( valueFactory.create( mSubstanceI.getPhysicalName(), value.getValue(), value.atTime(),
				"To store inputs with the result in DB", value.getReadingProperties() ) );
	} else {
		inputs.add( valueFactory.create( mSubstanceI.getPhysicalName(), null, null,
				"To store a null input with the result in DB", domainFactory.newReadingProperties( true ) ) );

	}
	// Counts entries accumulated since the last clearInputs. Ten calls without clearing fail here.
	Assert.isTrue( inputs.size() < 10, "No compound metric has 10 or more inputs" );
	return value;
}

/** @return Three may not exist */
private ChangedThresholdPointI[] getChangedAlarmPoints() {
	ChangedThresholdPointI[] ret = null;
	// Non-performance scorecards get no threshold slots. Otherwise usingTwo picks two slots and
	// false picks three.
	if ( isPerformance() ) {
		if ( usingTwo ) 	ret = twoChangedAlarmPoints;
		else				ret = threeChangedAlarmPoints;
	} else {
		ret = noChangedAlarmPoints;
	}
	return ret;
}

/** Can have more than one of same substance */
@Override
public List<String>							getPhysicalSubstanceNames() { return simpleMetricI.getPhysicalSubstanceNames(); }

@Override
public List<String>							getSubstanceNames() { return simpleMetricI.getSubstanceNames(); }

@Override
public boolean										isCompound() { return simpleMetricI.isCompound(); }


// -------------------------------------------------------------------------
/**
 * Override to get data ready for the calculate() method.
 *
 * All the normal calculate() methods in subclasses assume that the directly-sampled substances
 * have one value for calculating the metric.
 * If a substance were sampled several times in one collection cycle, calculate() might need
 * to receive all those values and then decide what to do with them.
 *
 *
 * @return false
 */
@Override
public boolean requireAveragesForPhysicalSubstances() { return false; }

// -------------------------------------------------------------------------
/**
 * Generic handling for subclasses that don't need to override this method.
 * Must override for a compound metric
 *
 * @param nameValues Results from harvesting the required substance values for this metric
 * @return Metric value at the moment, nameValues[0]
 *
 */
@Override
public BigDecimal calculate( NameValueI[] nameValues ) {
	// The base handles exactly one substance. Compound metrics must override.
	Assert.isTrue( nameValues.length == 1, "Subclass this method if more than one substance for the metric calculation, got " +
			nameValues.length + " for " + getMetric() );
	return nameValues[0].getValue();
}
// -------------------------------------------------------------------------
/** Is the currently harvested set of values enough data to get a result right now?
 * Override.
 * @param nameValues Results from harvesting the required substance values for this metric
 * @return False by default
 */
protected boolean nullCalculateResultOkay( NameValueI[] nameValues ) {
	// By default a null result with no input in error is reported as an error.
	return false;
}

// -------------------------------------------------------------------------
/** Checks the result of calculate(): a null result needs an input in error, otherwise its scale must be 12 */
protected BigDecimal chkCalculate( NameValueI[] nameValues ) {
	BigDecimal ret = calculate( nameValues );
	// A null result is accepted only if some input is in error or nullCalculateResultOkay agrees.
	// Otherwise every input is printed and an error is raised.
	if ( ret == null ) {
		if ( domainFactory.indexOfNameValueInError( nameValues ) == -1 && ! nullCalculateResultOkay( nameValues ) ) {
			for ( int j = 0; j < nameValues.length; j++ ) {
				NameValueI nv = nameValues[j];
				Err.pr( "" + ( j ) + "./ " + nv );
			}
			Err.error( "None in error, yet null being returned from calculate() for " + simpleMetricI );
		}
	} else {
		// Results must carry scale 12. For example, new BigDecimal("1.5") has scale 1 and fails,
		// so it needs setScale(12).
		Assert.isTrue( ret.scale() == 12 );
	}
	return ret;
}
// -------------------------------------------------------------------------
/**
 * For a compound metric (one that is the measure of more than one substance), returns individual
 * values, the substance name being the name of the metric.
 * Base class assumes has one input, ie. ! compound
 *
 * @param timedInputs Currently provided to the calculate() method
 * @return All the inputs for the calculation.
 * 			</br>Each physical substance and compound calculation for which is required in calculating
 * 				this metric must be present */
@Override
public ValueAtTimeI[] orderInputs( NameValueAtTimeI[] timedInputs ) {
	// The base expects a single timed input and returns its value alone.
	ValueAtTimeI[] ret = new ValueAtTimeI[1];
	Assert.isTrue( timedInputs.length == 1, "Subclass this method if more than one substance for the metric calculation, got " +
			timedInputs.length + " for " + getMetric() );
	ret[0] = timedInputs[0].getValue();
	return ret;
}

// -------------------------------------------------------------------------
public void setClientSamplePoint( CalcPointI clientSamplePoint ) {
	// A second call fails this check, even with the same point.
	Assert.isTrue( this.clientSamplePoint == null, "Already <" + this.clientSamplePoint +
			">, so s/not replace with <" + clientSamplePoint + ">" );
	// The physical name is needed for the history name and for formPhysicalGraphId.
	Assert.isFalse( Utils.isBlank( clientSamplePoint.getPhysicalName() ), "Should not be setting up a MetricCalculator for a sample " +
			"point that has no physical name" );
	this.clientSamplePoint         = clientSamplePoint; valuesHistory.setName( simpleMetricI + " at " + clientSamplePoint.getPhysicalName() );
}

// -------------------------------------------------------------------------
@Override
public String toString()
	{ return "MetricCalculator for " + simpleMetricI + " at " + clientSamplePoint; }

// -------------------------------------------------------------------------
private List<BigDecimal> valuesOnly() {
	List<BigDecimal> ret = new ArrayList<BigDecimal>();
	// One value per slot of the current array, asked for by threshold number j+1. Unset slots give
	// the scorecard default.
	for ( int j = 0; j < getChangedAlarmPoints().length; j++ ) {
		ChangedThresholdPointI ctp = getAlarmThreshold( Integer.valueOf( j + 1 ) );
		ret.add( ctp.getValue() );
	}
	return ret;
}
// -------------------------------------------------------------------------
@Override
public PerformanceI ascertainPerformanceFromValue( ValueAtTimeI value ) {
	PerformanceI performy = null;
	// Thresholds are passed in number order, 1 first.
	if ( scorecard != null ) performy = scorecard.ascertainPerformance( value, valuesOnly() );
	return performy;
}
// -------------------------------------------------------------------------
@Override
public ChangedThresholdPointI 	getAlarmThreshold( Integer thresholdNum ) {
	ChangedThresholdPointI ret = null;
	// Threshold numbers are 1-based; number n reads slot n-1.
	Assert.isTrue( thresholdNum.intValue() > 0  &&  thresholdNum.intValue() < 4 );
	ChangedThresholdPointI thresholdPt = getChangedAlarmPoints()[thresholdNum.intValue()-1];
	if ( thresholdPt != null ) {
		ret = thresholdPt;
	} else {
		// The default point is not stored in the slot, so each call builds a new one. It returns
		// null when there is no scorecard.
		Assert.notNull(domainFactory, "No domainFactory in " + this ); if ( scorecard != null ) {
			ret = domainFactory.newChangedThresholdPoint( // No workflow
					scorecard.getDefaultThreshold( thresholdNum ), null, null	);
		}
	}
	return ret;
}

// -------------------------------------------------------------------------
/** @param cpt Should have workflow */
@Override
public void setAlarmThreshold( Integer thresholdNum, ChangedThresholdPointI cpt ) {
	// The range follows the current array: 1..2 when usingTwo, 1..3 otherwise, and none for a
	// non-performance scorecard.
	Assert.isTrue( thresholdNum.intValue() > 0  &&  thresholdNum.intValue() < getChangedAlarmPoints().length + 1 );
	getChangedAlarmPoints()[thresholdNum.intValue()-1] = cpt;
}
	

// -------------------------------------------------------------------------
@Override
public Boolean getThresholdsOkayed() {
	return thresholdsOkayed;
}

@Override
public void setThresholdsOkayed( Boolean thresholdsOkayed ) {
	this.thresholdsOkayed = thresholdsOkayed;
}



// -------------------------------------------------------------------------
/** Only reports a stack trace if subclass of MetricCalculator doesn't override */
@Override
public void setSubstanceValue( MeasurableSubstanceI substance, ValueAtTimeI vt ) {
	// Subclasses that receive substance values must override this.
	Err.stack();
}



// -------------------------------------------------------------------------
/**
 * Returns TRUE if do not know yet
 * @return True if an important metric; eg. not just a passthru value
 */
@Override
public boolean isPerformance()	{
	// An unknown scorecard counts as performance.
	if ( scorecard == null ) return true;
	return scorecard.isPerformance();
}



// -------------------------------------------------------------------------
/** No other metric uses values from this metric */
@Override
public boolean isIsolated() {	return isolated; }

@Override
public void setIsolated( boolean isolated ) {	this.isolated = isolated;	}


// -------------------------------------------------------------------------
@Override
public SimpleMetricI getMetric()				{	return simpleMetricI; }


@Override
public boolean						isDisplayed() {
	boolean ret = true;
	// Displayed only when map info exists for the key and the display name is not blank.
	if ( clientSamplePoint.getMapInfo( "Is displayed?" ) == null )				{ ret = false; }
	else if ( Utils.isBlank( clientSamplePoint.getDisplayName() ) )				{ ret = false; }
	return ret;
}

/** Display name of the client sample point and the metric, separated by "|" */
@Override
public String					formGraphId() {
	Assert.isFalse( clientSamplePoint == null );
	// A blank display name is reported as an error, with the map info printed first.
	if ( Utils.isBlank( clientSamplePoint.getDisplayName() ) ) {
		Err.pr( "mapInfo: " + clientSamplePoint.getMapInfo( "Does MapInfo have displayName?" ));
		Err.error( "Canot formGraphId() when clientSamplePoint with physical name <" + clientSamplePoint.getPhysicalName() + "> " +
				"ID: <" + clientSamplePoint.getId() + "> has no display name" );
	}
	// For example, display name "North" gives "North|" followed by the metric's toString.
	return clientSamplePoint.getDisplayName() + "|" + getMetric();
}

/** For debugging, as client sample point may not know its display name */
@Override
public String					formPhysicalGraphId() {
	return clientSamplePoint.getPhysicalName() + "|" + getMetric();
}

// -------------------------------------------------------------------------
/**
 * @return Null if has not been established yet
 */
@Override
public CalcPointI getClientSamplePoint() { return clientSamplePoint; }


/**
 * Store the newest calculated client value
 * @param calculatedMetricValue Should not be null
 */
@Override
public void storeInCalculationsHistory( ClientValueI calculatedMetricValue ) {
	// Null is not allowed. A value without a ValueAtTime is not added to history but still marks
	// the display as stale.
	Assert.isFalse( calculatedMetricValue == null );
	if ( calculatedMetricValue.getValueAtTime() != null ) {
		// History is keyed by the value's time, which must not be null.
		Assert.isFalse( calculatedMetricValue.getValueAtTime().atTime() == null ); valuesHistory.add( calculatedMetricValue.getValueAtTime().atTime(), calculatedMetricValue );
	}
	// Any store means the display is out of date until getDisplayItems runs again.
	displayedCollected = false;
}

	// -------------------------------------------------------------------------
	@Override
	public Date getBeginTime() { return valuesHistory.getFirstDate(); }
	@Override
	public Date getEndTime()   { return valuesHistory.getLatestDate(); }

@Override
public List<DisplayValueI>   getDisplayItems( ErrorOnI op ) {
	List<DisplayValueI> ret = valuesHistory.getDisplayItems( op );
	// The display counts as collected until the next store.
	displayedCollected = true;
	return ret;
}


@Override
public boolean				isWorthUpdatingDisplay() { return ! displayedCollected; }

	/** @return Always null */
@Override
public ValueAtTimeI							getItemByTickIdx( int idx, ErrorOnI op ) {
		return null;
	}
	// -------------------------------------------------------------------------
	@Override
	public ValueAtTimeI							getLastItemByTime( ErrorOnI op ) {
		ValueAtTimeI ret = null;
		// Null when history is empty. Otherwise the last value of the most recent entry.
		if ( valuesHistory.getCount() > 0 ) { ret = valuesHistory.getMostRecent().getLastValueAtTime(); }
		return ret;
	}
	// -------------------------------------------------------------------------
@Override
public ClientValueI						    getLastClientValue( ErrorOnI op ) {
		ClientValueI ret = null;
		// Null when history is empty.
		if ( valuesHistory.getCount() > 0 ) { ret = valuesHistory.getMostRecent(); }
		return ret;
	}

// -------------------------------------------------------------------------
/** Put out all the unack'd emergencies in the CollectionHistory */
@Override
public ValueAtTimeI[] getUnAcknowledgedEmergencies( ErrorOnI op ) {
	List<ValueAtTimeI> vtList = new ArrayList<ValueAtTimeI>();
	// Raw list; each item is cast to ClientValueI.
	List allItems = valuesHistory.getAllItems( op );
	out("All items for " + getMetric() + " is size " + allItems.size() );
	for ( int j = 0; j < allItems.size(); j++ ) {
		ClientValueI cv = (ClientValueI)allItems.get( j );
		Assert.isFalse( cv.isComposite(), "Emergencies done on actual rather than displayed values" );
		if ( cv != null && cv.isEmergencyRaised() ) {
			// Every value of a raised, unacknowledged entry is added, not only the last.
			if ( ! cv.isEmergencyAcknowledged() ) vtList.addAll( cv.getValueAtTimes() );
		}
	}
	// Never null; an empty result is logged but still returned.
	ValueAtTimeI[] ret = new ValueAtTimeI[vtList.size()]; for ( int j = 0; j < vtList.size(); j++ ) ret[ j ] = vtList.get( j );
	Assert.isFalse( ret == null );
	if ( ret.length == 0 ) Err.pr("Zero length arrayResult in " + this );
	else                   out( "Unacknowledged emergencies size is " + ret.length );
	return ret;
}
// -------------------------------------------------------------------------
/** Acknowledge all the unack'd emergencies in the CollectionHistory */
@Override
public void acknowledgeAllEmergencies( ErrorOnI op ) {
	List allItems = valuesHistory.getAllItems( op );
	for ( int j = 0; j < allItems.size(); j++ ) {
		ClientValueI cv = (ClientValueI)allItems.get( j );
		// Only raised entries that are not yet acknowledged are acknowledged.
		if ( cv != null ) if ( cv.isEmergencyRaised() ) { if ( ! cv.isEmergencyAcknowledged() ) cv.acknowledgeEmergency(); }
	}
	
}

	// -------------------------------------------------------------------------
	/** Format for making a row on the screen */
	private HeatAtIntervalI collectValueFromHistory(
				int          j,
				DisplayValueI dv,
				boolean      displayAckSuch
				) {
		// Missing item or display value: no value, time or performance is set, and the period
		// falls back to the index.
		boolean errPreviously = ( dv == null? true : dv.getDisplayValue() == null );
		boolean inError = false;
		boolean inCommsError = false;		boolean inMaint = false;
		if ( dv != null ) {
			inError = dv.isInError(); inCommsError = dv.isInCommsError();
			inMaint = dv.isInMaintenance();
		}

		BigDecimal pastValue = null;		String pastTime  = null;		Date pastDate = null;
		if ( ! errPreviously ) { pastValue = dv.getDisplayValue(); pastTime = dv.formatAtDisplayTime(); pastDate = dv.atDisplayTime(); }
		else { Err.pr( false, "Got null pastValue from idx " + j ); }
		HeatAtIntervalI rc = domainFactory.newHeatAtInterval(pastValue, inError, inCommsError, inMaint );

		Performance performance = null;
		if ( ! errPreviously ) {
			if      ( dv.isEmergencyRaised() ) {
				// Performance is looked up only when an emergency was raised, by the item's
				// threshold number.
				performance = performanceFactory.getPerformance( dv.getThresholdNum() );
			}
			rc.setNotAcknowledged( ! dv.isEmergencyAcknowledged() );
			rc.setPerformance( performance ); // Null if no emergency raised
		}

		Integer periodNum = Integer.valueOf( j + 1 );
		if ( pastTime != null ) {
			rc.setPeriod( pastTime, pastDate );
		} else {
			// The row number is 1-based; for example, j=0 gives period "1".
			rc.setPeriod( periodNum.toString(), null );
		}
		return rc;
	}


@Override
public Object[] collectData(
				ErrorOnI op,
				boolean  displayAckSuch
				) {
		List<HeatAtIntervalI> data = new ArrayList<HeatAtIntervalI>();
		// Fetching marks the display as collected, as a side effect.
		List<DisplayValueI> displayItemsList = getDisplayItems( op );
		if ( displayItemsList.isEmpty() ) {
			if ( ! explosibilityStr.equals( simpleMetricI.getName() ) ) Err.pr( "(collectData) No history values have been collected for "
					+ this );
		} else {
			Err.pr( false, "History values collected is size " + displayItemsList.size() );
			for ( int j = 0; j < displayItemsList.size(); j++ ) {
				DisplayValueI dv = displayItemsList.get( j );
				HeatAtIntervalI rc = collectValueFromHistory( j, dv, displayAckSuch );

				data.add( rc );
			}
		}
		// Returns one HeatAtIntervalI per display item, in history order; the array is empty when
		// there is no history.
		return data.toArray();
	}

// -------------------------------------------------------------------------
/** Get a row ready */
@Override
public Object collectHighestIdxValue( ErrorOnI op, boolean displayAckSuch ) {
		// Stays null when history is empty.
		HeatAtIntervalI data = null;
		List<DisplayValueI> displayItemsList = getDisplayItems( op );
		if ( displayItemsList.isEmpty() ) {
			if ( ! explosibilityStr.equals( simpleMetricI.getName() ) ) Err.pr( "(collectHighestIdxValue)No history values have been collected for " + this );
		} else {
			Err.pr(false, "History values collected is size " + displayItemsList.size() );
			// Only the newest display item makes the row; its period number is the list size.
			int j = displayItemsList.size() - 1;
			DisplayValueI dv = displayItemsList.get( j );
			HeatAtIntervalI rc = collectValueFromHistory( j, dv, displayAckSuch );
			data = rc;
		}
		return data;
	}

// -------------------------------------------------------------------------
public String getReasonCantUse() { return reasonCantUse; }
public void setReasonCantUse( String reasonCantUse ) {	this.reasonCantUse = reasonCantUse;	}

@Override
public boolean isUsingTwo() { return usingTwo; }
@Override
public boolean isVisible() {	return ! hidden; }

// -------------------------------------------------------------------------
private static void out( String line ) { }


} // eo class AbstractMetricCalculator
