/*
 * Holds four startup collections, typed SPInfosDOI, AckAlarmsDOI, MaintenancesDOI and
 * TARPSInfosDOI, as one serializable StartupInfoDOI that can only be created through newInstance
 * and whose references never change afterwards. Each reference is stored as given with no null
 * checks, and each getter hands back that same reference.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TARPSInfosDOI;
import com.obrenex.alarmer.common.servicedoi.AckAlarmsDOI;
import com.obrenex.alarmer.common.servicedoi.MaintenancesDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfosDOI;
import com.obrenex.alarmer.common.servicedoi.StartupInfoDOI;

import java.io.Serializable;

/**
 * DataObject implementation of StartupInfoDOI
 */
public class StartupInfoReqDO implements Serializable, StartupInfoDOI {
	private final SPInfosDOI     spInfos;
	private final AckAlarmsDOI   ackAlarms;
	private final MaintenancesDOI maintenances;
	private final TARPSInfosDOI tarpsInfos;

	public static StartupInfoDOI newInstance(SPInfosDOI spInfos, AckAlarmsDOI ackAlarms, MaintenancesDOI maintenances, TARPSInfosDOI tarpsInfos) {
		return new StartupInfoReqDO(spInfos, ackAlarms, maintenances, tarpsInfos);
	}

	private StartupInfoReqDO(SPInfosDOI spInfos, AckAlarmsDOI ackAlarms, MaintenancesDOI maintenances, TARPSInfosDOI tarpsInfos) {
		this.spInfos = spInfos;
		this.ackAlarms = ackAlarms;
		this.maintenances = maintenances;
		this.tarpsInfos = tarpsInfos;
	}

	@Override
	public int tarpsSize() {
		// Asks the stored TARPS collection for its size instead of keeping a count here, so any
		// change made to that collection after construction shows up in the result; a null
		// tarpsInfos makes this throw NullPointerException.
		return tarpsInfos.size();
	}

	@Override
	public AckAlarmsDOI getAckAlarms() {
		return ackAlarms;
	}

	@Override
	public MaintenancesDOI getMaintenances() {
		return maintenances;
	}

	@Override
	public SPInfosDOI getSpInfos() {
		return spInfos;
	}

	@Override
	public TARPSInfosDOI getTarpsInfos() {
		return tarpsInfos;
	}

}
