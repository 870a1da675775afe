/*
 * Holds one hourly reading in memory as a plain value object, with each sample value and time
 * stored in a field and read back unchanged. Every instance takes a serial id from a static
 * counter at construction. That id appears in toString and in each logged setter message, so trace
 * lines about one reading can be matched to it. Setters for the sample max, min, reading and their
 * times log through Err under the BACK_FILL note, while the sample time, gas point, maintenance
 * and error flag setters store silently. Its type is looked up from the session's domain factory
 * as the hourly readings table.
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

class MockHourlyReading implements RedundantReadingI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private MaintenanceI maintenance;
    private GasPointI gasPoint;
    /**
     * Boxed flag, so it stays null until setInError is called; a caller unboxing it before then
     * gets a NullPointerException.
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

    public MockHourlyReading() {
        // The counter is a plain static int bumped on each construction, so the first hourly
        // reading built gets id 1, the next 2, and so on; it is separate from the counters in the
        // other reading classes.
        constructedTimes++;
        id = constructedTimes;

        // Logged under BACK_FILL, the same note as the setters below, so a reading's creation and
        // its filling appear together in the trace.
        Err.pr(AppNote.BACK_FILL, "Creating MockHourlyReading ID: " + id);

    }

    @Override
    public String toString() {
        // Only the serial id is shown, not any sample values, so log lines identify the object
        // rather than its contents.
        return "ID: " + id;
    }

    /* --------------------------------------------------------------
     * Behavior
     * -------------------------------------------------------------- */

    @Override
    public void setSampleMax(BigDecimal sampleMax) {
        this.sampleMax = sampleMax;
        // String concatenation renders a null sampleMax as the text null, so clearing the value is
        // logged too.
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
        // Unlike the value setters above, this one does not log.
        this.sampleTime = sampleTime;
    }

    @Override
    public Date getSampleTime() {
        return sampleTime;
    }

    @Override
    public void setGasPointI(GasPointI gasPointI) {
        // Only this side of the link is set; nothing is added to the gas point's own collections
        // here.
        this.gasPoint = gasPointI;
    }

    @Override
    public GasPointI getGasPointI() {
        return gasPoint;
    }

    @Override
    public void setMaintenanceI(MaintenanceI maintenanceI) {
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
		// Resolved on every call through the session's domain factory rather than stored, so
		// DomainSession must hold a factory before this is used.
		return DomainSession.getDomainFactoryInstance().getReadingsTableHOURLY();
	}

}
