package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.CalcPointsStrategyI;
import com.obrenex.alarmer.common.domain.CompositeGasSelectionEnum;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.SubstancesToCalculatorsI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.SeaLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Links the MetricCalculatorI's to the {@link CalcPointI}'s through
 *  the MeasurableSubstanceI's (which are low level objects which may
 *  seem to be shared across calcpoints be the same 'substance' may produce
 *  different metrics depending on the kind of sample point it is from). <P>
 */
class SubstancesToCalculators implements SubstancesToCalculatorsI
{
	private final SeaLogger measuresLog;
	private final CalcPointsStrategyI calcPointsStrategy;
	private final CompositeGasSelectionEnum compositeMetrics;
	/**
	 * Reused across calls. createDirtyCalculators returns this same list, so a caller's reference
	 * is cleared and refilled by the next call.
	 */
	private final List<MetricCalculatorI> metricCalculators = new ArrayList<>();
	private final MetricsInfoI metricsInfoI;
	private final AllSubstancesI allSubstances;

	private static final boolean LOG_MEASURES = false;
	private static final boolean DEBUG = false;


	SubstancesToCalculators( final SeaLogger measuresLog,
		final CalcPointsStrategyI calcPointsStrategy,
		final CompositeGasSelectionEnum compositeMetrics,
		final MetricsInfoI metricsInfoI, final AllSubstancesI allSubstances )
	{
		this.measuresLog = measuresLog;
		this.calcPointsStrategy = calcPointsStrategy;
		this.compositeMetrics = compositeMetrics;
		this.metricsInfoI = metricsInfoI;
		this.allSubstances = allSubstances;
	}


	public List<CalcPointI> fetchCalcPoints()
	{
		return calcPointsStrategy.fetchCalcPoints();
	}


	/**
	 * Create which metrics have just recalculated so 
	 *  as the client can then control which need to be updated.<P>
	 * @param substances MeasurableSubstanceI interested in closely associated with the
	 *  sample points which these substances have just been retrieved with.
	 */
	public List<MetricCalculatorI> createDirtyCalculators( final List<SubstanceAtPointValueI> substances,
		final int tickIndex )
	{
		Assert.notNull( substances, "No substances" );
		Assert.notNull( calcPointsStrategy, "No calcPointsStrategy" );

		pr( "In createDirtyCalculators() for: <" + substances + "> at tickIdx: " + tickIndex );

		metricCalculators.clear();

		for ( int i = 0; i < substances.size(); i++ )
		{
			final SubstanceAtPointValueI currentSubstance = substances.get( i );
			// Substances whose sample point matches no calc point are skipped, and their history
			// is not stored.
			final CalcPointI calcPoint = findByName( currentSubstance.getSamplePointId() );

			if ( calcPoint == null )
			{
				pr( "No calcPoint found at " + currentSubstance.getSamplePointId() );
			}
			else
			{
				// History is stored for every matched substance, whether or not any metric is
				// shown for it.
				calcPoint.storeInReceivedHistory( tickIndex, currentSubstance.getSubstance(),
					ClientValueFactory.newInstance( currentSubstance.getValueAtTime() ) );
				
				// Metrics wanting the substance.
				final List<SimpleMetricI> mets = fromSubstanceToAffectedMetrics( currentSubstance.getSubstance() );
				for ( int j = 0; j < mets.size(); j++ )
				{
					final SimpleMetricI metric = mets.get( j );
					if ( okayToShowMetric( metric ) )
					{
						// From the metric and the calcPoint we need to know which sub-metric we are talking about.
						MetricCalculatorI mc =
							calcPoint.getEitherMetricCalculator( metric );
						
						if ( mc == null )
						{
							pr( AppNote.HIDDEN_TEST.isVisible(), "No visible metricCalculator for: <" + metric + ">" );
						}
						else if ( ! metricCalculators.contains( mc ) )
						{
							pr( "A calculator to be calculated (and drawn if displayed) is for <" + mc.getMetric() + ">" +
								" at <" + calcPoint + ">" +
								" displayed as <" + calcPoint.getDisplayName() + ">" );
							metricCalculators.add( mc );
						}
						else
						{
							pr( "Have already returned a metricCalculator for " + mc );
						}
					}
					else
					{
						pr( "Possible reasons for not showing " + metric + ": " );
						pr( "Composite selections: " + compositeMetrics );
						pr( "It is not a main metric: " + ! metricsInfoI.isMainMetric( metric ) );
					}
				}
			}
		}

		return metricCalculators;
	}


	/**
	 * Matches on physical name and re-fetches the calc points on each call. Duplicate names are
	 * reported; if Err.error returns, the last match wins.
	 */
	private CalcPointI findByName( final String sampleSiteName )
	{
		CalcPointI calcPointFound = null;

		Assert.isFalse( sampleSiteName == null );

		final List<CalcPointI> calcPoints = calcPointsStrategy.fetchCalcPoints();
		for ( int i = 0; i < calcPoints.size(); i++ )
		{
			CalcPointI calcPoint = calcPoints.get( i );

			if ( sampleSiteName.equals( calcPoint.getPhysicalName() ) )
			{
				if ( calcPointFound != null )
				{
					Print.prList( calcPoints, "More than one match to sample point: " + sampleSiteName );
					Err.error( "More than one match to sample point: " + sampleSiteName );
				}
				calcPointFound = calcPoint;	
			}
		}

		return calcPointFound;
	}


	/**
	 * @param substanceNames MeasurableSubstanceI names, which will be parsed into substances
	 */
	public List<String> getAffectedMetricNames( final List<String> substanceNames )
	{
		List<String> names = new ArrayList<String>();
		List<SimpleMetricI> metrics = getAffectedMetrics( substanceNames );

		for ( int i = 0; i < metrics.size(); i++ )
		{
			SimpleMetricI metric = metrics.get( i );
			names.add( metric.getName() );
		}

		return names;
	}


	/**
	 * @param substanceNames MeasurableSubstanceI names, which will be parsed into substances
	 */
	private List<SimpleMetricI> getAffectedMetrics( final List<String> substanceNames )
	{	
		List<SimpleMetricI> metrics = new ArrayList<SimpleMetricI>();

		List<MeasurableSubstanceI> substances = new ArrayList<MeasurableSubstanceI>();
		for ( int i = 0; i < substanceNames.size(); i++ )
		{
			String currSubst = substanceNames.get( i );
			substances.add( allSubstances.parseFrom( currSubst, true ) );
		}

		for ( int i = 0; i < substances.size(); i++ )
		{
			List<SimpleMetricI> currMetrics =
				fromSubstanceToAffectedMetrics( substances.get( i ) );

			for ( int j = 0; j < currMetrics.size(); j++ )
			{
				SimpleMetricI metric = currMetrics.get( j );
				// Keeps a metric shared by several substances only once, in first-seen order.
				if ( ! metrics.contains( metric ) ) metrics.add( metric );
			}
		}

		return metrics;
	}


	/**
	 * Compile a list of metrics affected by a change in the calculation of the substance in question.
	 */
	public List<SimpleMetricI> fromSubstanceToAffectedMetrics( final MeasurableSubstanceI substance )
	{
		final List<SimpleMetricI> simpleMetrics = new ArrayList<SimpleMetricI>();

		// The result follows the order of metricsInfoI's ordered metrics. Matching uses the
		// substance's equals.
		for ( int i = 0; i < metricsInfoI.getOrderedMetricsSize(); i++ ) // All possible metrics
		{
			SimpleMetricI currMetric = metricsInfoI.getOrderedMetric( i );

			if ( currMetric.getSubstances().contains( substance ) )
			{
				if ( ! simpleMetrics.contains( currMetric ) )
				{
					simpleMetrics.add( currMetric );
				}
			}
		}

		return simpleMetrics;
	}


	/**
	 * Main metrics are always shown; others depend on the composite selection.
	 */
	private boolean okayToShowMetric( final SimpleMetricI metric )
	{
		boolean ok = false;
		if ( metricsInfoI.isMainMetric( metric ) ) ok = true;

		else
		{
			if ( compositeMetrics == CompositeGasSelectionEnum.ONLY_GHG_COMPOSITE )
			{
				if ( metricsInfoI.isMainMetric( metric ) || metricsInfoI.isGreenhouseMetric( metric ) ) ok = true;
			}
			
			else if ( compositeMetrics == CompositeGasSelectionEnum.ONLY_NON_GHG_COMPOSITE )
			{
				if ( metricsInfoI.isMainMetric( metric ) || ! metricsInfoI.isGreenhouseMetric( metric ) ) ok = true;
			}

			else if ( compositeMetrics == CompositeGasSelectionEnum.ALL_COMPOSITES )
			{
				ok = true;
			}
		}

		return ok;
	}


	private static void pr( String s ) { if ( DEBUG ) System.out.println( s ); }
	/**
	 * Prints through Err only when b is true, whatever DEBUG is set to.
	 */
	private static void pr( boolean b, String s ) { if ( b ) Err.pr( s ); }

}
