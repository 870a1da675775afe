/*
 * Ten-minutely reading with the same shape as Reading but implementing RedundantReadingI. Gas
 * point and maintenance setters cast to the concrete classes, the three sample getters rescale to
 * 12 decimal places, and getType names the ten-minutely readings table.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._TenMinutelyReading;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.RedundantReadingI;

import java.math.BigDecimal;

public class TenMinutelyReading extends _TenMinutelyReading implements RedundantReadingI {

    @Override
    public void setGasPointI(GasPointI gasPoint) {
        // Any GasPointI other than a GasPoint throws ClassCastException.
        setGasPoint((GasPoint)gasPoint);
    }

    public GasPointI getGasPointI() {
        return  getGasPoint();
    }

    @Override
    public void setMaintenanceI(MaintenanceI maintenance) {
        setMaintenance((Maintenance) maintenance);
    }

    public MaintenanceI getMaintenanceI() {
        return getMaintenance();
    }

    public BigDecimal getSampleMax() {
        BigDecimal ret = null;

        BigDecimal calculated = super.getSampleMax();
        if (calculated != null) {
            // Half-up to 12 places: 3.1415926535897 becomes 3.141592653590; a null stored value
            // stays null.
            ret = calculated.setScale(12, BigDecimal.ROUND_HALF_UP);
        }

        return ret;
    }

    public BigDecimal getSampleMin() {
        BigDecimal ret = null;

        BigDecimal calculated = super.getSampleMin();
        if (calculated != null) {
            ret = calculated.setScale(12, BigDecimal.ROUND_HALF_UP);
        }

        return ret;
    }

    public BigDecimal getSampleReading() {
        BigDecimal ret = null;

        BigDecimal calculated = super.getSampleReading();
        if (calculated != null) {
            ret = calculated.setScale(12, BigDecimal.ROUND_HALF_UP);
        }

        return ret;
    }
    
    
    public ReadingsTableI getType() {
        // Selects the ten-minutely table, where Reading selects the minutely one.
        return DomainSession.getDomainFactoryInstance().getReadingsTableTEN_MINUTELY();
    }
}
