/*
 * Creates the alarmer's shared domain objects behind the DomainFactoryI interface, so code holding
 * only the interface never names the package-private implementation classes. Most new and parse
 * methods forward their arguments in the same order to one implementation class's constructor or
 * static factory, and return the result typed as its interface. The get methods return shared
 * constants (NULL objects, command, capability, table and query constants) or fixed literals, so
 * repeated calls give the same object or text. The factory keeps no instance state, only two
 * static name constants, so separate instances behave alike and no call order is needed.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.CalcPointsStrategyI;
import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.alarmer.common.domain.ChangedMetricI;
import com.obrenex.alarmer.common.domain.ChangedThresholdPointI;
import com.obrenex.alarmer.common.domain.ChangedThresholdsOkayedI;
import com.obrenex.alarmer.common.domain.ChartMetaInfoI;
import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.CmdTransObjI;
import com.obrenex.alarmer.common.domain.CompositeGasSelectionEnum;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;
import com.obrenex.alarmer.common.domain.DisplayNameChangeI;
import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.ErrorOnI;
import com.obrenex.alarmer.common.domain.FromClientCmd0I;
import com.obrenex.alarmer.common.domain.FromClientCmd1I;
import com.obrenex.alarmer.common.domain.FromServerCmdI;
import com.obrenex.alarmer.common.domain.HeatAtIntervalI;
import com.obrenex.alarmer.common.domain.MapInfoI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.NameValueI;
import com.obrenex.alarmer.common.domain.OtherBeatenToDetailsI;
import com.obrenex.alarmer.common.domain.OtherDetailsI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.RedundantReadingsQueryEnumI;
import com.obrenex.alarmer.common.domain.RegisterNameValueI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.SimpleSubstanceI;
import com.obrenex.alarmer.common.domain.SporadicListI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.SubstanceFlowI;
import com.obrenex.alarmer.common.domain.SubstancesToCalculatorsI;
import com.obrenex.alarmer.common.domain.TickListI;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.WhatsGood;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable with no instance fields, so a serialized factory carries no data. The no-argument
 * constructor has nothing to set up, since nothing is initialised per instance.
 */
public class DomainFactory implements DomainFactoryI, Serializable {
	/**
	 * Returned unchanged by getBagSamplingName; being static, it is shared by every instance and
	 * is not written when a factory is serialized.
	 */
	private static final String BAG_SAMPLING_ITEM_NAME = "Bag_Sampling";
	private static final String CALIBRATION_VALIDATING_ITEM_NAME =
			"Calibration_Validating";

	public DomainFactory() {}

	@Override
	public DisplayNameI newClientDisplayName(String displayNameStr, String physicalName) {
		// The client variant differs from the server one only in passing the fixed flag true and
		// no display date.
		return DisplayName.newInstance(displayNameStr, true, physicalName);
	}
	/**
	 * Unlike the client variant, this one passes the display date string and no fixed flag, so it
	 * selects the three-string DisplayName.newInstance overload.
	 */
	@Override
	public DisplayNameI newServerDisplayName(String displayNameStr, String displayDateStr, String physicalName) {
		return DisplayName.newInstance(displayNameStr, displayDateStr, physicalName);
	}
	@Override
	public DisplayNameI getDisplayNameNULL() {
		// Hands back the shared DisplayName.NULL object instead of building one, as the
		// PointAttributes, ValueAtTime and FromServerCmd NULL getters below also do.
		return DisplayName.NULL;
	}
	@Override
	public PointAttributesI newPointAttributes(Integer indexCode) {
		return new PointAttributes(indexCode);
	}
	@Override
	public PointAttributesI getPointAttributesNULL() {
		return PointAttributes.NULL;
	}
	@Override
	public ReadingPropertiesI newReadingProperties(boolean inError) {
		return new ReadingProperties(inError);
	}
	@Override
	public ErrorOnI newErrorOn(boolean noDataEver, boolean noDataInRequestedSample,
			boolean sameRequestAgain) {
		// Builds any mix of the three flags. For the all-true and all-false cases, the shared
		// ErrorOn.EVERYTHING and NOTHING constants from the getters further down avoid making a
		// new object.
		return new ErrorOn(noDataEver, noDataInRequestedSample, sameRequestAgain);
	}
	@Override
	public TickListI newTickList(String name, int maxSize, int displaySize) {
		return new TickList(name, maxSize, displaySize);
	}
	@Override
	public MapInfoI newMapInfo(String reason) {
		return new MapInfo(reason);
	}
	@Override
	public NameValueI newNameValue(String name, BigDecimal value) {
		// The name and value overload and the value and error overload both go through
		// NameValue.newInstance.
		return NameValue.newInstance(name, value);
	}

	@Override
	public NameValueI newNameValue(BigDecimal value, boolean error) {
		return NameValue.newInstance(value, error);
	}

	@Override
	public NameValueI newNameValue(BigDecimal value) {
		// Unlike the two overloads above, this one calls the NameValue constructor directly rather
		// than newInstance.
		return new NameValue(value);
	}

	@Override
	public ChangedThresholdPointI newChangedThresholdPoint(BigDecimal value, String changeTimeStr,
			String changeUserName) {
		return new ChangedThresholdPoint(value, changeTimeStr, changeUserName);
	}
	@Override
	public ChangedThresholdPointI newChangedThresholdPoint(BigDecimal defaultValue) {
		// The single-argument form passes only the value, so the ChangedThresholdPoint constructor
		// gets no change time or user name.
		return new ChangedThresholdPoint(defaultValue);
	}

	@Override
	public Scorecard newScorecard(String shortName, String longName, WhatsGood whatsGood,
			ClusterEnum cluster, UnitsEnum units, String gridDisplayName,
			List<BigDecimal> thresholds, ScorecardOptions options, PerformanceInfoHolderI performanceInfoHolder) {
		// Both Scorecard overloads build through AnySizeScorecard.newScorecardInstance. This one
		// passes the full set of names, cluster, units, thresholds, options and performance
		// holder.
		return AnySizeScorecard.newScorecardInstance(shortName, longName, whatsGood, cluster, units, gridDisplayName, thresholds, options, performanceInfoHolder);
	}
	@Override
	public Scorecard newScorecard(UnitsEnum units, String longName) {
		// Minimal overload with only units and a long name; any other scorecard settings are left
		// to AnySizeScorecard.
		return AnySizeScorecard.newScorecardInstance(units, longName);
	}
	@Override
	public AttributedSubstanceI newAttributedSubstance(MeasurableSubstanceI substance, boolean hidden) {
		return new AttributedSubstance(substance, hidden);
	}

	@Override
	public ChartMetaInfoI newChartMetaInfo(String chartName, String rangeUnitsLabel,
			Number min, Number max, Number rangeTickUnit) {
		return new ChartMetaInfo(chartName, rangeUnitsLabel, min, max, rangeTickUnit);
	}

	@Override
	public ChartMetaInfoI newChartMetaInfo(String chartName, String rangeUnitsLabel,
			Number min, Number max, Number rangeTickUnit,
			Number leftMarginProportion, Number rightMarginProportion) {
		// Adds left and right margin proportions to the five-argument form above; that shorter
		// overload calls the ChartMetaInfo constructor without them.
		return new ChartMetaInfo(chartName, rangeUnitsLabel,
				min, max, rangeTickUnit, leftMarginProportion, rightMarginProportion);
	}

	@Override
	public ClientValueI newClientValue(ValueAtTimeI value) {
		// Wraps the ValueAtTimeI through ClientValue.newInstance rather than a constructor.
		return ClientValue.newInstance(value);
	}

	@Override
	public SubstanceFlowI newSubstanceFlow(MeasurableSubstanceI substance, int tickListSize) {
		return new SubstanceFlow(substance, tickListSize);
	}

	@Override
	public HeatAtIntervalI newHeatAtInterval(BigDecimal value, boolean inError,
			boolean inCommsError, boolean isolated) {
		return new HeatAtInterval(value, inError, inCommsError, isolated);
	}

	@Override
	public SporadicListI newSporadicList(String name, int bufferSize, int displaySize) {
		return new SporadicList(name, bufferSize, displaySize);
	}
	@Override
	public ChangedMetricI newChangedMetric(String metricName) {
		return new ChangedMetric(metricName);
	}
	@Override
	public ChangedThresholdsOkayedI newChangedThresholdsOkayed(String metricName) {
		return new ChangedThresholdsOkayed(metricName);
	}
	@Override
	public CmdTransObjI newCmdTransObj(FromServerCmdI fromServerCmd,
			OtherDetailsI otherDetails) {
		// Takes a command constant, such as those from the getFromServerCmd methods below, and an
		// OtherDetailsI, such as the one newOtherNameChangeDetails builds.
		return new CmdTransObj(fromServerCmd, otherDetails);
	}
	@Override
	public DisplayNameChangeI newDisplayNameChange(String oldName,
			String newName) {
		// The result is what newOtherNameChangeDetails expects as its argument.
		return new DisplayNameChange(oldName, newName);
	}
	@Override
	public CalcPointI newMockCalcPoint(String pointName, List<AttributedSubstanceI> attSubstances) {
		// Builds a MockCalcPoint with the given substance list; the next method builds one with a
		// name and no substances.
		return new MockCalcPoint(pointName, attSubstances);
	}

	@Override
	public CalcPointI newNoSubstancesMockCalcPointInstance(String pointName) {
		return MockCalcPoint.newNoSubstancesInstance(pointName);
	}

	@Override
	public SubstanceAtPointValueI newSubstanceAtPointValue() {
		return new SubstanceAtPointValue();
	}
	@Override
	public SubstanceAtPointValueI newSubstanceAtPointValue(String pointName, MeasurableSubstanceI substance,
			ValueAtTimeI value) {
		return new SubstanceAtPointValue(pointName, substance, value);
	}
	@Override
	public SubstanceAtPointValueI parseSubstanceAtPointValueForClientFrom(SubstanceAtPointValueI original,
			RegisterNameValueI reg, AllSubstancesI calcSubstances,
			ValueAtTimeFactoryI valFactory) {
		// Both parseForClientFrom overloads take an existing SubstanceAtPointValueI plus the
		// substance set and value factory. This one reads from a RegisterNameValueI, the next from
		// a CSV string.
		return SubstanceAtPointValue.parseForClientFrom(original, reg, calcSubstances, valFactory);
	}
	@Override
	public SubstanceAtPointValueI parseSubstanceAtPointValueForClientFrom(SubstanceAtPointValueI reference,
			String csvFormat, AllSubstancesI calcSubstances,
			ValueAtTimeFactoryI valFactory) {
		return SubstanceAtPointValue.parseForClientFrom(reference, csvFormat, calcSubstances, valFactory);
	}
	@Override
	public SubstanceAtPointValueI parseSubstanceAtPointValueFrom(String atTimeStr,
			String[] fields, AllSubstancesI substances,
			ValueAtTimeFactoryI valFactory, DomainFactoryI domFactory) {
		// Passes domFactory on to parseSubstanceDOFrom rather than this factory, so the parse uses
		// whichever factory the caller supplies.
		return SubstanceAtPointValue.parseSubstanceDOFrom(atTimeStr, fields, substances, valFactory, domFactory);
	}
	@Override
	public SubstanceAtPointValueI shallowCopySubstanceAtPointValue(
			SubstanceAtPointValueI substance) {
		// Delegates to SubstanceAtPointValue.shallowCopy, which decides what the copy shares with
		// its source.
		return SubstanceAtPointValue.shallowCopy(substance);
	}
	@Override
	public SubstanceAtPointValueI findSubstanceAtPointValue(String pointName,
			String substShortDescription,
			List<SubstanceAtPointValueI> substances) {
		// The search by point name and substance short description over the given list is done in
		// SubstanceAtPointValue.find, which also decides what is returned when nothing matches.
		return SubstanceAtPointValue.find(pointName, substShortDescription, substances);
	}
	@Override
	public ValueAtTimeI newMockServerValueAtTime() {
		return new MockServerValueAtTime();
	}

	@Override
	public ValueAtTimeI getValueAtTimeNULL() {
		return ValueAtTime.NULL;
	}

	@Override
	public SubstancesToCalculatorsI newSubstancesToCalculators(
			SeaLogger logger, CalcPointsStrategyI strategy,
			CompositeGasSelectionEnum compositeGasSelection,
			MetricsInfoI metricsInfo,
			AllSubstancesI allSubstances) {
		// All five collaborators go to the SubstancesToCalculators constructor in the same order.
		return new SubstancesToCalculators(logger, strategy,
				compositeGasSelection, metricsInfo, allSubstances);
	}

	@Override
	public OtherBeatenToDetailsI newOtherBeatenToAcknowledgementDetails(
			String acknowledgingUser) {
		// Built from just the acknowledging user's name.
		return new OtherBeatenToAcknowledgementDetails(acknowledgingUser);
	}

	@Override
	public OtherDetailsI newOtherNameChangeDetails(DisplayNameChangeI displayNameChange) {
		// Wraps a DisplayNameChangeI made by newDisplayNameChange into an OtherDetailsI, the type
		// newCmdTransObj accepts.
		return new OtherNameChangeDetails(displayNameChange);
	}

	@Override
	public SimpleSubstanceI newSimpleSubstance(String name, boolean hidden) {
		return new SimpleSubstance(name, hidden);
	}

	@Override
	public RegisterNameValueI newRegisterNameValue(String name, String value,
			String sampleTimeStr, ReadingPropertiesI readingProperties, boolean inMaintenance,
			Integer thresholdNum) {
		return new RegisterNameValue(name, value, sampleTimeStr, readingProperties, inMaintenance, thresholdNum);
	}

	@Override
	public PerformanceInfoHolderI newTestPerformanceInfoHolder(boolean usingTwo,
			String reason,
			DangerColourSchemeFactoryI dangerColourSchemeFactory) {
		// The test and normal holders take the same three arguments and differ only in which
		// PerformanceInfoHolder factory method is called.
		return PerformanceInfoHolder.newTestInstance(usingTwo, reason, dangerColourSchemeFactory);
	}

	@Override
	public PerformanceInfoHolderI newPerformanceInfoHolder(boolean usingTwo,
			String reason,
			DangerColourSchemeFactoryI dangerColourSchemeFactory) {
		return PerformanceInfoHolder.newInstance(usingTwo, reason, dangerColourSchemeFactory);
	}

	@Override
	public int indexOfNameValueInError(NameValueI[] nameValues) {
		// The array search is done in NameValue.indexOfInError, and the int it returns is passed
		// back unchanged.
		return NameValue.indexOfInError(nameValues);
	}

	@Override
	public boolean isDEBUG_CHART_POINTS() {
		// Fixed at false with no setter, so changing it means editing this method.
		return false;
	}

	@Override
	public long getStdNumOfTrendingTimeIntervals() {
		// A constant 150 trending intervals, returned as a long; every instance reports the same
		// number.
		return 150L;
	}

	@Override
	public ErrorOnI getErrorOnEVERYTHINGInstance() {
		// A shared instance with all three ErrorOn flags true; the NOTHING getter below returns
		// one with all three false.
		return ErrorOn.EVERYTHING;
	}

	@Override
	public ErrorOnI getErrorOnNOTHINGInstance() {
		return ErrorOn.NOTHING;
	}

	@Override
	public FromClientCmd1I getFromClientCmdSTART_TB_MANUAL_MODE1() {
		// Each command getter from here to the FromServerCmd block returns a constant from
		// FromClientCmd1 or FromClientCmd0, matching the trailing 1 or 0 in its name and its
		// declared return type.
		return FromClientCmd1.START_TB_MANUAL_MODE1;
	}

	@Override
	public FromClientCmd0I getFromClientCmdEND_TB_MANUAL_MODE0() {
		return FromClientCmd0.END_TB_MANUAL_MODE0;
	}

	@Override
	public FromClientCmd1I getFromClientCmdVERIFY_TUBE_BLOWING1() {
		return FromClientCmd1.VERIFY_TUBE_BLOWING1;
	}

	@Override
	public FromClientCmd1I getFromClientCmdMANUALLY_SAMPLE1() {
		return FromClientCmd1.MANUALLY_SAMPLE1;
	}

	@Override
	public FromClientCmd1I getFromClientCmdWARNINGS_REPORT1() {
		return FromClientCmd1.WARNINGS_REPORT1;
	}

	@Override
	public FromClientCmd1I getFromClientCmdREMOVE_SELF_FROM_SERVER1() {
		return FromClientCmd1.REMOVE_SELF_FROM_SERVER1;
	}

	@Override
	public FromClientCmd0I getFromClientCmdCOMMENCE_BLOWBACKS0() {
		return FromClientCmd0.COMMENCE_BLOWBACKS0;
	}

	@Override
	public FromClientCmd0I getFromClientCmdBACKUP_DATABASE0() {
		return FromClientCmd0.BACKUP_DATABASE0;
	}

	@Override
	public FromClientCmd1I getFromClientCmdCHOOSE_A_TUBE1() {
		return FromClientCmd1.CHOOSE_A_TUBE1;
	}

	@Override
	public FromClientCmd1I getFromClientCmdREASON_CANNOT_DELETE1() {
		return FromClientCmd1.REASON_CANNOT_DELETE1;
	}

	@Override
	public FromClientCmd1I getFromClientCmdSTART_BLOWING_A_TUBE1() {
		return FromClientCmd1.START_BLOWING_A_TUBE1;
	}

	@Override
	public FromClientCmd0I getFromClientCmdEND_BLOWING_A_TUBE0() {
		return FromClientCmd0.END_BLOWING_A_TUBE0;
	}

	@Override
	public FromClientCmd0I getFromClientCmdTAKEN_OVER_FROM_PRIMARY0() {
		return FromClientCmd0.TAKEN_OVER_FROM_PRIMARY0;
	}

	@Override
	public FromClientCmd0I getFromClientCmdREAD_RASTER_MINE_PLAN0() {
		return FromClientCmd0.READ_RASTER_MINE_PLAN0;
	}

	@Override
	public FromClientCmd0I getFromClientCmdREAD_IN_NEW_USERSFILE0() {
		return FromClientCmd0.READ_IN_NEW_USERSFILE0;
	}

	@Override
	public FromClientCmd0I getFromClientCmdGET_ALL_AUTO_LOGON_USERS0() {
		return FromClientCmd0.GET_ALL_AUTO_LOGON_USERS0;
	}
	
	@Override
	public FromServerCmdI getFromServerCmdNULL() {
		// The server-side command constants all come from FromServerCmd, including its NULL
		// command.
		return FromServerCmd.NULL;
	}

	@Override
	public FromServerCmdI getFromServerCmdSHUTDOWN() {
		return FromServerCmd.SHUTDOWN;
	}

	@Override
	public FromServerCmdI getFromServerCmdBEATEN_BY_ANOTHER_ACKNOWLEDGEMENT() {
		return FromServerCmd.BEATEN_BY_ANOTHER_ACKNOWLEDGEMENT;
	}

	@Override
	public FromServerCmdI getFromServerCmdNAME_CHANGE() {
		return FromServerCmd.NAME_CHANGE;
	}

	@Override
	public ReadingsTableI getReadingsTableMINUTELY() {
		// MINUTELY comes from ReadingsTable itself, while the ten-minutely, hourly and daily
		// tables come from ReadingsTableFactory.
		return ReadingsTable.MINUTELY;
	}

	@Override
	public ReadingsTableI getReadingsTableTEN_MINUTELY() {
		return ReadingsTableFactory.TEN_MINUTELY;
	}

	@Override
	public ReadingsTableI getReadingsTableHOURLY() {
		return ReadingsTableFactory.HOURLY;
	}

	@Override
	public ReadingsTableI getReadingsTableDAILY() {
		return ReadingsTableFactory.DAILY;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumTEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME() {
		// Each of the six query getters returns a fixed RedundantReadingsQueryEnum constant, one
		// per interval for point-at-time readings and for graph-line readings.
		return RedundantReadingsQueryEnum.TEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumHOURLY_READING_BY_GAS_POINT_AT_TIME() {
		return RedundantReadingsQueryEnum.HOURLY_READING_BY_GAS_POINT_AT_TIME;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumDAILY_READING_BY_GAS_POINT_AT_TIME() {
		return RedundantReadingsQueryEnum.DAILY_READING_BY_GAS_POINT_AT_TIME;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumTEN_MINUTELY_GRAPH_LINE_READINGS() {
		return RedundantReadingsQueryEnum.TEN_MINUTELY_GRAPH_LINE_READINGS;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumHOURLY_GRAPH_LINE_READINGS() {
		return RedundantReadingsQueryEnum.HOURLY_GRAPH_LINE_READINGS;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantReadingsQueryEnumDAILY_GRAPH_LINE_READINGS() {
		return RedundantReadingsQueryEnum.DAILY_GRAPH_LINE_READINGS;
	}

	@Override
	public RedundantReadingsQueryEnumI getRedundantByName(String itemName) {
		// Lookup by item name, including what happens for a name that matches no constant, is left
		// to RedundantReadingsQueryEnum.getRedundantByName.
		return RedundantReadingsQueryEnum.getRedundantByName(itemName);
	}

	@Override
	public CapabilityEnumI getCapabilityEnumCLICK_AND_ACK_NEW_ALARM() {
		// Each capability getter returns the CapabilityEnum constant of the same name, so every
		// call yields the same object.
		return CapabilityEnum.CLICK_AND_ACK_NEW_ALARM;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumENTER_ALARM_REASON() {
		return CapabilityEnum.ENTER_ALARM_REASON;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumCREATE_RELOCATE_MAP_POINT() {
		return CapabilityEnum.CREATE_RELOCATE_MAP_POINT;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumDELETE_MAP_POINT() {
		return CapabilityEnum.DELETE_MAP_POINT;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumZOOM() {
		return CapabilityEnum.ZOOM;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumIMPORT_PNG_MINE_PLAN() {
		return CapabilityEnum.IMPORT_PNG_MINE_PLAN;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumNOTIFY_OTHERS() {
		return CapabilityEnum.NOTIFY_OTHERS;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumISSUE_SERVER_COMMANDS() {
		return CapabilityEnum.ISSUE_SERVER_COMMANDS;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumOKAY_ALARM_THRESHOLDS() {
		return CapabilityEnum.OKAY_ALARM_THRESHOLDS;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumUN_OKAY_ALARM_THRESHOLDS() {
		return CapabilityEnum.UN_OKAY_ALARM_THRESHOLDS;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumSTORE_MAP_IMAGE() {
		return CapabilityEnum.STORE_MAP_IMAGE;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumUPDATE_DISPLAY_NAME() {
		return CapabilityEnum.UPDATE_DISPLAY_NAME;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumAUTOMATIC_TB() {
		return CapabilityEnum.AUTOMATIC_TB;
	}

	@Override
	public CapabilityEnumI getCapabilityEnumMANUAL_TB() {
		return CapabilityEnum.MANUAL_TB;
	}

	@Override
	public String getPLCIsDeadClientShutdownMessage() {
		// Both shutdown messages are literals built into the factory, not read from any
		// configuration, so changing the wording means editing these methods.
		return "Shutdown due to no PLC connection for an hour";
	}

	@Override
	public String getNewMinePlanClientShutdownMessage() {
		return "Shutdown due to new Mine Plan";
	}

	@Override
	public String getBagSamplingName() {
		// Both item-name getters return the static constants declared at the top of the class.
		return BAG_SAMPLING_ITEM_NAME;
	}

	@Override
	public String getCalibrationValidatingName() {
		return CALIBRATION_VALIDATING_ITEM_NAME;
	}

	@Override
	public String getAutoLogonPw() {
		// Returns the same fixed literal on every call; it is not read from any configuration.
		return "AUTO";
	}
}
