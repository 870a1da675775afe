/*
 * Minutely reading linked to a gas point and a maintenance through casting interface adapters. The
 * three sample getters rescale the stored values to 12 decimal places, and getType names the
 * minutely readings table from the domain factory.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._Reading;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;

import java.math.BigDecimal;

public class Reading extends _Reading implements ReadingI {
    
   
    
    public void setGasPointI(GasPointI gasPoint) {
        // Any GasPointI that is not a GasPoint throws ClassCastException.
        setGasPoint((GasPoint)gasPoint);
    }

    public GasPointI getGasPointI() {
        return  getGasPoint();
    }
    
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
            // Half-up rounding to 12 places: 1.23456789012345 becomes 1.234567890123, and 2.5
            // becomes 2.500000000000; a null stored value stays null.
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
        // Readings of this class belong to the minutely table; TenMinutelyReading returns the
        // ten-minutely one.
        return DomainSession.getDomainFactoryInstance().getReadingsTableMINUTELY();
    }
}
