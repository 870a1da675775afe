/*
 * Ten-minutely reading held in memory. getType always returns the factory's ten-minutely readings
 * table, so that table is the reading's type. Each instance takes a sequence number from a static
 * counter when it is built, and toString shows only that number. The constructor and the sample
 * value, min and max setters, including their time setters, log the number through Err.pr under
 * BACK_FILL so back-fill traces can follow each object. The sample time, gas point, maintenance
 * and error-flag setters store their values without logging.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.RedundantReadingI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;
import java.util.Date;

class MockTenMinutelyReading implements RedundantReadingI {

	private MaintenanceI maintenance;
	private GasPointI gasPoint;
	private Boolean inError;
	private BigDecimal sampleMax;
	private Date sampleMaxTime;
	private BigDecimal sampleMin;
	private Date sampleMinTime;
	private BigDecimal sampleReading;
	private Date sampleTime;
	private Date sampleTimeOld;
	/**
	 * Shared by every instance and only ever increased.
	 */
	private static int constructedTimes;
	private int id;

	public MockTenMinutelyReading() {
		// The counter is incremented before it is copied, so ids start at 1: the first instance
		// built gets 1 and the third gets 3.
		constructedTimes++;
		id = constructedTimes;
		Err.pr(AppNote.BACK_FILL, "Creating MockTenMinutelyReading ID: " + id );
	}

	@Override
	public String toString() {
		return "ID: " + id;
	}

	@Override
	public void setSampleMax(BigDecimal sampleMax) {
		this.sampleMax = sampleMax;
		Err.pr(AppNote.BACK_FILL, "setSampleMax (ID: " + id + ") to " + sampleMax);
	}

	@Override
	public BigDecimal getSampleMax() {
		return sampleMax;
	}

	@Override
	public void setSampleMaxTime(Date sampleMaxTime) {
		this.sampleMaxTime = sampleMaxTime;
		Err.pr(AppNote.BACK_FILL, "setSampleMaxTime (ID: " + id + ") to " + sampleMaxTime);
	}

	@Override
	public Date getSampleMaxTime() {
		return sampleMaxTime;
	}

	@Override
	public void setSampleMin(BigDecimal sampleMin) {
		this.sampleMin = sampleMin;
		Err.pr(AppNote.BACK_FILL, "setSampleMin (ID: " + id + ") to " + sampleMin);
	}

	@Override
	public BigDecimal getSampleMin() {
		return sampleMin;
	}

	@Override
	public void setSampleMinTime(Date sampleMinTime) {
		this.sampleMinTime = sampleMinTime;
		Err.pr(AppNote.BACK_FILL, "setSampleMinTime (ID: " + id + ") to " + sampleMinTime);
	}

	@Override
	public Date getSampleMinTime() {
		return sampleMinTime;
	}

	@Override
	public void setSampleReading(BigDecimal sampleReading) {
		this.sampleReading = sampleReading;
		Err.pr(AppNote.BACK_FILL, "setSampleReading (ID: " + id + ") to " + sampleReading);
	}

	@Override
	public BigDecimal getSampleReading() {
		return sampleReading;
	}

	@Override
	public void setSampleTime(Date sampleTime) {
		this.sampleTime = sampleTime;
	}

	@Override
	public Date getSampleTime() {
		return sampleTime;
	}


	@Override
	public void setGasPointI(GasPointI gasPoint) {
		this.gasPoint = gasPoint;
	}
	@Override
	public GasPointI getGasPointI() {
		return gasPoint;
	}

	@Override
	public void setMaintenanceI(MaintenanceI maintenance) {
		this.maintenance = maintenance;
	}
	@Override
	public MaintenanceI getMaintenanceI() {
		return maintenance;
	}

	@Override
	public void setInError(Boolean inError) {
		this.inError = inError;
	}
	@Override
	public Boolean getInError() {
		return inError;
	}

	@Override
	public ReadingsTableI getType() {
		// The table is looked up through DomainSession's factory on every call, so a factory must
		// already be installed or this call fails.
		return DomainSession.getDomainFactoryInstance().getReadingsTableTEN_MINUTELY();
	}



}
