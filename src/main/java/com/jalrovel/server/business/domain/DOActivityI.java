/*
 * Declares the data store operations the coordinator service relies on, as an interface with no
 * behaviour of its own. Some operations take an EntityManagedDataStoreI argument directly and
 * others take none, while getDataStore, setDataStore and commitTx let an implementation hold a
 * store between calls and let callers choose which store to commit. Realtime readings arrive as a
 * list of Summarized objects stamped with one Date, and the outcome comes back as a
 * TriedToStoreReadings. A second group of operations, after the "Other services" marker, covers
 * users, alarm acknowledgement, map points and a warnings report.
 */
package com.jalrovel.server.business.domain;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.NamedGasSampleI;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.TARPSInfosDOI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.alarmer.common.servicedoi.MapPointsAdjustmentDOI;
import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;
import com.obrenex.alarmer.common.servicedoi.WarningsReportDOI;
import com.obrenex.common.store.EntityManagedDataStoreI;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Performs data store activity for coordinator service.
 */
public interface DOActivityI {

	int getNumThresholds();

	EntityManagedDataStoreI getDataStore();

	/**
	 * Takes the store to commit as an argument, so the same call serves the store from
	 * getDataStore or one that was passed into the query methods; the outcome is returned as a
	 * boolean.
	 */
	boolean commitTx(EntityManagedDataStoreI dataStore);

	/**
	 * Receives the store explicitly, unlike recordSupersededAlarm, updateWorseAlarm and
	 * comeGoodAlarm, which take only the AlarmI to act on plus the values to apply.
	 */
	AlarmI createAlarm(String pointSubstanceId, String alarmType,
			int status, BigDecimal alarmLevel, Date triggeredAt,
			boolean maint, boolean large,
			EntityManagedDataStoreI dataStore,
			List<NameValueAtTimeI> inputs,
			String message);

	void recordSupersededAlarm(AlarmI alarm);

	void updateWorseAlarm(AlarmI alarm, String alarmType, String message,
			List<NameValueAtTimeI> inputs);

	void comeGoodAlarm(AlarmI alarm, String alarmType, String message, Date newLastTriggerTime);

	List<ThresholdChangeI> queryCurrentThresholdChanges();

	/**
	 * queryAlarms, queryAlarmInputValues and querySupersededAlarmInputValues share the same
	 * includeDisabled flag and explicit store parameter, so one caller can pass one store to all
	 * three.
	 */
	List<AlarmI> queryAlarms(boolean includeDisabled,
			EntityManagedDataStoreI dataStore);

	List<AlarmInputValueI> queryAlarmInputValues(boolean includeDisabled,
			EntityManagedDataStoreI dataStore);

	List<AlarmInputValueI> querySupersededAlarmInputValues(boolean includeDisabled,
			EntityManagedDataStoreI dataStore);

	List<MaintenanceI> queryMaintenances(boolean includeDisabled);

	List<MetricI> queryCurrentMetrics(boolean includeDisabled);

	List<MapPointI> queryNowMapPoints(boolean includeChildren,
			EntityManagedDataStoreI dataStore);

	/**
	 * Takes summaries built elsewhere plus one timestamp for the whole batch; the result pairs a
	 * commit flag with the readings it attempted, so the caller can see which readings a failed
	 * commit covered.
	 */
	TriedToStoreReadings storeRealtimeReadings(
			List<Summarized> summaries, Date at);

	void storeTubeBundleReadings(List<List<NamedGasSampleI>> tubeBundleSamples);

	void storeMapImage(byte[] jpegBytes, String filename);

	void setNumThresholds(int numThresholds);

	void setDataStore(EntityManagedDataStoreI dataStore);

	// Other services

	void updateReasonForAcknowledgedAlarm(DisplayNameI currentUser,
			String reason, Date lastAlarmTime, String errorMsg);

	MetricI createCompoundMetric(String errorString, MapPointI p);

	void updateErrorLog(Date errorDate, String shortStackTrace);

	void acknowledgeAlarm(String reason, String name,
			DisplayNameI currentUser, String comments, Date reasonDate,
			Date lastAlarmTime);

	void amalgamateLast(String errorString);

	void updateDisplayName(String userName, String displayName, String oldPassword);

	void updateUsers(boolean currentUserIsThere, List<UserDetailsTransferObj> users, boolean useDisplayName);

	TARPSInfosDOI queryTarps();

	MapPointsDOI queryCurrentMapPoints();

	byte[] receiveMapImage();

	List<UserDetailsTransferObj> queryUsers(boolean excludeCurrentUser,
			boolean useDisplayName);

	UserDetailsTransferObj queryCurrentUserName(String errorString);

	void persistIfValidNewUser(UserDetailsTransferObj uDto);

	List<RoleEnumI> getRoleEnumsByName(List<String> roleEnumsStrings);

	void updateMapPoint(MapPointsDOI m);

	void updatePassword(String username, String newPassword);

	void moveMapPoint(MapPointsDOI m);

	void createUpdateMapPoint(MapPointsDOI m, boolean isNew);

	String deleteMapPoint(String pointDescription, boolean hasChildren);

	void adjustPoints(MapPointsAdjustmentDOI m);

	WarningsReportDOI warningsReport(int days);

}
