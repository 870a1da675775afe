/*
 * Exposes a demo data set as typed lists of domain objects, one getter per kind: sample and gas
 * points, readings at four granularities, map points and images, metrics, threshold changes,
 * alarms, maintenance, tarps, users, authorities, roles and error logs. Callers read the lists
 * through these getters, look up a single map point by display name, call doPopulation and reach
 * the backing SimuDB.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.ErrorLogI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MapImageI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.RedundantReadingI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.SupersededMapImageI;
import com.obrenex.alarmer.common.domain.objects.TarpsI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.List;

public interface DemoDataI {
	public List<SamplePointI> getSamplePoints();
	public List<GasPointI> getGasPoints();
	public List<ReadingI> getReadings();
	/**
	 * The three RedundantReadingI lists match the ten-minutely, hourly and daily readings tables
	 * in DomainFactoryI, beside the plain readings list above.
	 */
	public List<RedundantReadingI> getTenMinutelyReadings();
	public List<RedundantReadingI> getHourlyReadings();
	public List<RedundantReadingI> getDailyReadings();
	public List<MapPointI> getMapPoints();
	public MapPointI getMapPointByDisplayName(final String name);
	public List<MapImageI> getMapImages();
	public List<SupersededMapImageI> getSupersededMapImages();
	public List<MetricI> getMetrics();
	public List<ThresholdChangeI> getThresholdChanges();
	public List<AlarmI> getAlarms();
	public List<AlarmInputValueI> getAlarmInputValues();
	public List<SupersededAlarmI> getSupersededAlarms();
	public List<MaintenanceI> getMaintenances();
	public List<TarpsI> getTarps();
	public List<UserI> getUsers();
	public List<AuthorityI> getAuthorities();
	public List<ErrorLogI> getErrorLogs();
	public List<RoleI> getRoles();
	/**
	 * Takes no arguments and returns nothing, so it works on this object's own state.
	 */
	public void doPopulation();
	public SimuDB getSimuDB();
}
