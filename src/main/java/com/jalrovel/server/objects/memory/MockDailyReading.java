/*
 * Stores one daily redundant reading for a gas point: sample reading, minimum and maximum with
 * their times, an error flag and a maintenance link. Every instance takes the next number from a
 * static counter as its id, and toString shows only that id, so log lines can tell instances
 * apart. The value setters and the max and min time setters log the new value under
 * AppNote.BACK_FILL; the sample time, flag and link setters do not. getType reports the daily
 * readings table.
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

class MockDailyReading implements RedundantReadingI {
    private MaintenanceI    maintenance; 
    private GasPointI       gasPoint;
    /**
     * Boxed Boolean, so null is possible and means the flag was never set.
     */
    private Boolean         inError;
    private BigDecimal      sampleMax; 
    private Date            sampleMaxTime; 
    private BigDecimal      sampleMin;
    private Date            sampleMinTime;
    private BigDecimal      sampleReading; 
    private Date            sampleTime;
    
    /**
     * Shared by every instance and never reset: the first reading created gets id 1, the third
     * gets 3, across the whole run.
     */
    private static int constructedTimes;
    private int id;

    public MockDailyReading() {
        constructedTimes++;
        id = constructedTimes;
        Err.pr(AppNote.BACK_FILL, "Creating MockHourlyReading ID: " + id);
    }
    
    /**
     * Only the id is shown, so two readings with identical samples still print differently.
     */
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
    
    /**
     * Unlike the other sample setters, this one logs nothing.
     */
    @Override
    public void setSampleTime(Date sampleTime) {
        this.sampleTime = sampleTime;
    }
    
    @Override
    public Date getSampleTime() {
        return sampleTime;
    }
    
    /**
     * Stores the gas point on this side only; the gas point's reading list is not updated here.
     */
    @Override
    public void setGasPointI(GasPointI gasPoint) {
        this.gasPoint = gasPoint;
    }
    
    @Override
    public GasPointI getGasPointI() {
        return gasPoint;
    }
    
    /**
     * Maintenance is likewise stored on this side only.
     */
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

    /**
     * Asks DomainSession's domain factory on each call rather than storing a type, so every
     * instance reports whatever daily table that factory returns.
     */
    @Override
    public ReadingsTableI getType() {
        return DomainSession.getDomainFactoryInstance().getReadingsTableDAILY();
    }
}
