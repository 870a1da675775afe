/*
 * Cayenne entity for a daily aggregated reading, bridging its gas point and maintenance
 * relationships to the domain interfaces and reporting its table as the daily readings table.
 * Sample values come back normalised to twelve decimal places.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._DailyReading;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.RedundantReadingI;

import java.math.BigDecimal;

public class DailyReading 
	extends _DailyReading 
	implements RedundantReadingI {
	
	public DailyReading() {
	}

	
	@Override
	public void setGasPointI(GasPointI gasPoint) {
		this.setGasPoint((GasPoint) gasPoint);
	}


	@Override
	public GasPointI getGasPointI() {
		return this.getGasPoint();
	}


	@Override
	public void setMaintenanceI(MaintenanceI maintenance) {
		this.setMaintenance((Maintenance) maintenance);
	}


	@Override
	public MaintenanceI getMaintenanceI() {
		return this.getMaintenance();		
	}
	

	@Override
	public BigDecimal getSampleMax() {
		BigDecimal out = null;
		// A null stored value stays null; otherwise the scale is set to 12 with half-up rounding,
		// so 7.25 becomes 7.250000000000.
		BigDecimal $tmp = super.getSampleMax();
		if($tmp != null) {
			out = $tmp.setScale(12, BigDecimal.ROUND_HALF_UP);
		}
		return out;
	}


	@Override
	public BigDecimal getSampleMin() {
		BigDecimal out = null;
		BigDecimal $tmp = super.getSampleMin();
		if($tmp != null) {
			out = $tmp.setScale(12, BigDecimal.ROUND_HALF_UP);
		}
		return out;
	}


	@Override
	public BigDecimal getSampleReading() {
		BigDecimal out = null;
		BigDecimal $tmp = super.getSampleReading();
		if($tmp != null) {
			out = $tmp.setScale(12, BigDecimal.ROUND_HALF_UP);
		}
		return out;
	}


	@Override
	public ReadingsTableI getType() {
		// The table descriptor comes from the shared domain factory, so each call asks
		// DomainSession for it rather than caching it.
		ReadingsTableI out = DomainSession.getDomainFactoryInstance().getReadingsTableDAILY();
		return out;
	}

}
