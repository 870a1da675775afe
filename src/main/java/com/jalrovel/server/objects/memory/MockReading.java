/*
 * Holds one minute-level reading in memory, with the same fields and logging as the hourly reading
 * but answering the minutely readings table as its type. Each instance takes a serial id from a
 * static counter shared by all MockReading objects. The id is used by toString and by the log
 * lines written when the max, min, reading or their times are set. The sample time, gas point,
 * maintenance and error flag setters store without logging.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;
import java.util.Date;

public class MockReading implements ReadingI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private MaintenanceI maintenance;

    private GasPointI gasPoint;

    /**
     * Boxed, so it is null until set; unboxing it before then throws NullPointerException.
     */
    private Boolean inError;
    
    private BigDecimal sampleMax;
    private Date sampleMaxTime;
    private BigDecimal sampleMin;
    private Date sampleMinTime;
    private BigDecimal sampleReading;
    private Date sampleTime;
    private Date sampleTimeOld;
    
    /**
     * To help identify object uniquely to debugger
     */
    private static int constructedTimes;
    private int id;

    /* --------------------------------------------------------------
     * Construct
     * -------------------------------------------------------------- */

    public MockReading() {
        // This counter is separate from the one in MockHourlyReading, so a reading and an hourly
        // reading can both show ID 1.
        constructedTimes++;
        id = constructedTimes;

        // Logged under BACK_FILL, the same note as the setters below, so creation and filling of a
        // reading appear together.
        Err.pr(AppNote.BACK_FILL, "Creating MockReading ID: " + id);

    }

    public String toString() {
        return "ID: " + id;
    }

    /* --------------------------------------------------------------
     * Behavior
     * -------------------------------------------------------------- */

	@Override
	public void setSampleMax(BigDecimal sampleMax) {
		this.sampleMax = sampleMax;
        // Logs after storing; a null value is written out as the text null.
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
    public void setGasPointI(GasPointI gasPointI) {
        this.gasPoint = gasPointI;
    }

	@Override
	public GasPointI getGasPointI() {
		return gasPoint;
	}

	@Override
	public void setMaintenanceI(MaintenanceI maintenanceI) {
		// Plain assignment with no call back to the maintenance, so MockMaintenance can call this
		// from its add and remove methods without re-entering them.
		this.maintenance = maintenanceI;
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
        // Looked up through the session's domain factory on each call, so DomainSession must hold
        // a factory before this is used.
        return DomainSession.getDomainFactoryInstance().getReadingsTableMINUTELY();
    }
}
