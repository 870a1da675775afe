/*
 * Single factory contract for the shared domain model: it creates value objects, client and server
 * views of values, charts, scorecards and mock points, parses substance values from server strings
 * and column rows, and hands out fixed named instances of commands, readings tables, queries and
 * capabilities. DomainSession loads its implementation by class name and caches it, so all callers
 * share one factory. Several creators take other factories, such as ValueAtTimeFactoryI or
 * DangerColourSchemeFactoryI, as arguments rather than reaching them themselves.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.math.BigDecimal;
import java.util.List;

public interface DomainFactoryI {
	/**
	 * The client form takes no date string; the server form adds displayDateStr, which
	 * DisplayNameI hands back through getDisplayDateStr.
	 */
	public DisplayNameI newClientDisplayName(final String displayNameStr,final String physicalName);
	public DisplayNameI newServerDisplayName(final String displayNameStr,final String displayDateStr,final String physicalName);
	/**
	 * Returns the named NULL instance instead of building a new one; the same NULL getter pattern
	 * recurs for point attributes, values at time and server commands.
	 */
	public DisplayNameI getDisplayNameNULL();
	public PointAttributesI newPointAttributes(final Integer index);
	public PointAttributesI getPointAttributesNULL();
	public ReadingPropertiesI newReadingProperties(final boolean inError);
	/**
	 * The three flags come back through ErrorOnI's isNoDataEver, isNoDataInRequestedSample and
	 * isSameRequestAgain, in the same order.
	 */
	public ErrorOnI newErrorOn(final boolean noDataEver,final boolean noDataInRequestedSample,final boolean sameRequestAgain);
	/**
	 * Takes a maximum size and a display size separately, as newSporadicList does with a buffer
	 * size and a display size.
	 */
	public TickListI newTickList(final String name,final int maxSize,final int displaySize);
	public MapInfoI newMapInfo(final String reason);
	/**
	 * Three overloads: a named value, an unnamed value with an error flag, and a bare value;
	 * indexOfNameValueInError searches arrays of these.
	 */
	public NameValueI newNameValue(final String name,final BigDecimal value);
	public NameValueI newNameValue(final BigDecimal value,final boolean inError);
	public NameValueI newNameValue(final BigDecimal value);
	/**
	 * The long form records when and by whom the threshold changed, both as strings; the short
	 * form carries only the value.
	 */
	public ChangedThresholdPointI newChangedThresholdPoint(final BigDecimal value,final String changeTimeStr,final String changeUserName);
	public ChangedThresholdPointI newChangedThresholdPoint(final BigDecimal value);
	/**
	 * Full scorecard with thresholds and options. The two-argument form only records the units and
	 * the long name.
	 */
	public Scorecard newScorecard(String shortName,String longName,WhatsGood whatsGood,ClusterEnum cluster,UnitsEnum units,String gridDisplayName,List<BigDecimal> thresholds,ScorecardOptions options,PerformanceInfoHolderI performanceInfoHolder);
	public Scorecard newScorecard(UnitsEnum units,String longName);
	public AttributedSubstanceI newAttributedSubstance(final MeasurableSubstanceI substance,final boolean hidden);
	public ChartMetaInfoI newChartMetaInfo(final String title,final String rangeUnitsLabel,final Number min,final Number max,final Number inc);
	/**
	 * Same as the five-argument form, with the left and right margin proportions of the chart
	 * added.
	 */
	public ChartMetaInfoI newChartMetaInfo(
			final String title,
			final String rangeUnitsLabel,
			final Number min,
			final Number max,
			final Number inc,
			final Number leftMarginProportion,
			final Number rightMarginProportion);
	/**
	 * Turns a server-side ValueAtTimeI into the client's value type.
	 */
	public ClientValueI newClientValue(final ValueAtTimeI serverValue);
	public SubstanceFlowI newSubstanceFlow(final MeasurableSubstanceI substance,final int tickListSize);
	/**
	 * A heat value plus three flags, for error, comms error and isolation.
	 */
	public HeatAtIntervalI newHeatAtInterval(final BigDecimal heat,final boolean inError,final boolean inCommsError,final boolean isolated);
	public SporadicListI newSporadicList(final String name,final int bufferSize,final int displaySize);
	public ChangedMetricI newChangedMetric(final String metricName);
	public ChangedThresholdsOkayedI newChangedThresholdsOkayed(final String metricName);
	/**
	 * Bundles a server command with its extra details; newOtherNameChangeDetails supplies one such
	 * OtherDetailsI, built from a DisplayNameChangeI.
	 */
	public CmdTransObjI newCmdTransObj(final FromServerCmdI fromServerCmd,final OtherDetailsI otherDetailsI);
	public DisplayNameChangeI newDisplayNameChange(final String oldDisplayName,final String newDisplayName);
	/**
	 * Mock calc points take a physical name and a list of attributed substances; the second form
	 * builds one with no substances.
	 */
	public CalcPointI newMockCalcPoint(final String physicalname,final List<AttributedSubstanceI> attributedSubstances);
	public CalcPointI newNoSubstancesMockCalcPointInstance(final String physicalname);
	public SubstanceAtPointValueI newSubstanceAtPointValue();
	public SubstanceAtPointValueI newSubstanceAtPointValue(final String calcPointId,final MeasurableSubstanceI substance,final ValueAtTimeI value);
	/**
	 * Both overloads fill in a client-side value for an existing instance; one takes a register
	 * name and value, the other a comma-separated string received from the server.
	 */
	public SubstanceAtPointValueI parseSubstanceAtPointValueForClientFrom(final SubstanceAtPointValueI instance, RegisterNameValueI registerNameValue,AllSubstancesI allSubstances,ValueAtTimeFactoryI valueAtTimeFactory);
	public SubstanceAtPointValueI parseSubstanceAtPointValueForClientFrom(final SubstanceAtPointValueI instance, String receivedFromServerStr,AllSubstancesI allSubstances,ValueAtTimeFactoryI valueAtTimeFactory);
	/**
	 * Builds a value from one row of column contents, with its time given by atTimeStr.
	 */
	public SubstanceAtPointValueI parseSubstanceAtPointValueFrom(final String atTimeStr,final String[] colContents,AllSubstancesI allSubstances,ValueAtTimeFactoryI valueAtTimeFactory,DomainFactoryI domainFactory);
	public SubstanceAtPointValueI shallowCopySubstanceAtPointValue(SubstanceAtPointValueI instance);
	/**
	 * Looks up one value by point name and substance name within the supplied list.
	 */
	public SubstanceAtPointValueI findSubstanceAtPointValue(final String pointName,final String substanceName,final List<SubstanceAtPointValueI> allSubstancesAtPointValues);
	public ValueAtTimeI newMockServerValueAtTime();
	public ValueAtTimeI getValueAtTimeNULL();
	/**
	 * compositeGasSelectionMode takes a CompositeGasSelectionEnum instance, whose label says which
	 * composite gases are included.
	 */
	public SubstancesToCalculatorsI newSubstancesToCalculators(SeaLogger logger,CalcPointsStrategyI calcPointsStrategy,CompositeGasSelectionEnum compositeGasSelectionMode,MetricsInfoI metricsInfo,AllSubstancesI allSubstances);
	public OtherBeatenToDetailsI newOtherBeatenToAcknowledgementDetails(String acknowledgingUser);
	public OtherDetailsI newOtherNameChangeDetails(final DisplayNameChangeI displayNameChange);
	public SimpleSubstanceI newSimpleSubstance(final String name,final boolean hidden);
	/**
	 * The value and sample time arrive as strings; readingProperties can be built with
	 * newReadingProperties, and thresholdNum is a boxed Integer, so it may be null.
	 */
	public RegisterNameValueI newRegisterNameValue(String name,String valueAsStr,String sampleTimeStr,ReadingPropertiesI readingProperties,boolean inMaintenance,Integer thresholdNum);
	/**
	 * Test and real performance holders take the same arguments, including the colour scheme
	 * factory used to describe danger colours.
	 */
	public PerformanceInfoHolderI newTestPerformanceInfoHolder(boolean usingTwo,String reason,DangerColourSchemeFactoryI dangerColourSchemeFactory);
	public PerformanceInfoHolderI newPerformanceInfoHolder(boolean usingTwo,String reason,DangerColourSchemeFactoryI dangerColourSchemeFactory);
	public int indexOfNameValueInError(NameValueI[] nameValues);
	public boolean isDEBUG_CHART_POINTS();
	public long getStdNumOfTrendingTimeIntervals();
	/**
	 * Preset ErrorOnI instances named EVERYTHING and NOTHING; newErrorOn builds any other flag
	 * combination.
	 */
	public ErrorOnI getErrorOnEVERYTHINGInstance();
	public ErrorOnI getErrorOnNOTHINGInstance();
	/**
	 * Each client command getter ends in 0 or 1, and that digit always matches its return type,
	 * FromClientCmd0I or FromClientCmd1I.
	 */
	public FromClientCmd1I getFromClientCmdSTART_TB_MANUAL_MODE1();
	public FromClientCmd0I getFromClientCmdEND_TB_MANUAL_MODE0();
	public FromClientCmd0I getFromClientCmdCOMMENCE_BLOWBACKS0();
	public FromClientCmd1I getFromClientCmdVERIFY_TUBE_BLOWING1();
	public FromClientCmd1I getFromClientCmdMANUALLY_SAMPLE1();
	public FromClientCmd1I getFromClientCmdWARNINGS_REPORT1();
	public FromClientCmd1I getFromClientCmdREMOVE_SELF_FROM_SERVER1();
	public FromClientCmd0I getFromClientCmdBACKUP_DATABASE0();
	public FromClientCmd1I getFromClientCmdCHOOSE_A_TUBE1();
	public FromClientCmd1I getFromClientCmdREASON_CANNOT_DELETE1();
	public FromClientCmd1I getFromClientCmdSTART_BLOWING_A_TUBE1();
	public FromClientCmd0I getFromClientCmdEND_BLOWING_A_TUBE0();
	public FromClientCmd0I getFromClientCmdTAKEN_OVER_FROM_PRIMARY0();
	public FromClientCmd0I getFromClientCmdREAD_RASTER_MINE_PLAN0();
	public FromClientCmd0I getFromClientCmdREAD_IN_NEW_USERSFILE0();
	public FromClientCmd0I getFromClientCmdGET_ALL_AUTO_LOGON_USERS0();
	/**
	 * Four fixed FromServerCmdI instances, including a NULL one; newCmdTransObj can bundle any of
	 * them with details.
	 */
	public FromServerCmdI getFromServerCmdNULL();
	public FromServerCmdI getFromServerCmdSHUTDOWN();
	public FromServerCmdI getFromServerCmdBEATEN_BY_ANOTHER_ACKNOWLEDGEMENT();
	public FromServerCmdI getFromServerCmdNAME_CHANGE();
	/**
	 * One fixed table per granularity: minutely, ten-minutely, hourly and daily.
	 */
	public ReadingsTableI getReadingsTableMINUTELY();
	public ReadingsTableI getReadingsTableTEN_MINUTELY();
	public ReadingsTableI getReadingsTableHOURLY();
	public ReadingsTableI getReadingsTableDAILY();
	
	/**
	 * Both the per-gas-point and the graph-line queries exist only for the ten-minutely, hourly
	 * and daily tables, not the minutely one, matching DemoDataI's three RedundantReadingI lists.
	 */
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumTEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME();
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumHOURLY_READING_BY_GAS_POINT_AT_TIME();
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumDAILY_READING_BY_GAS_POINT_AT_TIME();
	
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumTEN_MINUTELY_GRAPH_LINE_READINGS();
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumHOURLY_GRAPH_LINE_READINGS();
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumDAILY_GRAPH_LINE_READINGS();
	/**
	 * Looks up a redundant-readings query by name instead of through its fixed getter.
	 */
	public RedundantReadingsQueryEnumI getRedundantByName(String name);
	
	/**
	 * Fourteen fixed capability instances, each reached by its own getter.
	 */
	public CapabilityEnumI getCapabilityEnumCLICK_AND_ACK_NEW_ALARM();
	public CapabilityEnumI getCapabilityEnumENTER_ALARM_REASON();
	public CapabilityEnumI getCapabilityEnumCREATE_RELOCATE_MAP_POINT();
	public CapabilityEnumI getCapabilityEnumDELETE_MAP_POINT();
	public CapabilityEnumI getCapabilityEnumZOOM();
	public CapabilityEnumI getCapabilityEnumIMPORT_PNG_MINE_PLAN();
	public CapabilityEnumI getCapabilityEnumNOTIFY_OTHERS();
	public CapabilityEnumI getCapabilityEnumISSUE_SERVER_COMMANDS();
	public CapabilityEnumI getCapabilityEnumOKAY_ALARM_THRESHOLDS();
	public CapabilityEnumI getCapabilityEnumUN_OKAY_ALARM_THRESHOLDS();
	public CapabilityEnumI getCapabilityEnumSTORE_MAP_IMAGE();
	public CapabilityEnumI getCapabilityEnumUPDATE_DISPLAY_NAME();
	public CapabilityEnumI getCapabilityEnumAUTOMATIC_TB();
	public CapabilityEnumI getCapabilityEnumMANUAL_TB();
	
	/**
	 * Fixed strings: two client shutdown messages and two names.
	 */
	public String getPLCIsDeadClientShutdownMessage();
	public String getNewMinePlanClientShutdownMessage();
	public String getBagSamplingName();
	public String getCalibrationValidatingName();
	
	public String getAutoLogonPw();
}
