/*
 * Receives realtime substance readings and writes one log line per sample point, either "id,
 * value" or "id, ERR" when the sample's reading properties are in error. createNamedGasSample
 * builds a SubstanceSample from only the measure id, start date and reading properties.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.AbstractSubstanceSampleI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.server.store.RealtimeSubstanceReceiverI;

import java.util.Date;
import java.util.List;

public class LoggerSubstanceReceiver implements RealtimeSubstanceReceiverI {

	private SeaLogger measuresLog = null;
	
	public LoggerSubstanceReceiver(SeaLogger logger) {
		this.measuresLog = logger;
	}

	@Override
	public SubstanceSample createNamedGasSample(String measureId,
			String substanceName, 
			Date startDate, 
			ReadingPropertiesI substanceReadingProperties, 
			String substanceUnitsDescription) {
		return new SubstanceSample(measureId, startDate, substanceReadingProperties);
	}

	@Override
	public void setItemsStartReadTime(Date startReadDate) {
	}

	@Override
	public void acceptRealtimeSubstanceValues(List<SubstanceAtPointValueI> items, int polledSlaveIdx) {
		for (int i=0; i<items.size(); i++) {
			SubstanceAtPointValueI pointObj = items.get(i);			
			AbstractSubstanceSampleI o = pointObj.getNamedGasSample();
			if (o.getReadingProperties().isInError()) {
				measuresLog.log(pointObj.getSamplePointId()+", ERR");				
			} else {
				measuresLog.log(pointObj.getSamplePointId()+", "+o.getPointSubstanceValue());				
			}
		}
	}

}
