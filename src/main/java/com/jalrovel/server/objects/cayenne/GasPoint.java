/*
 * Cayenne entity for a gas point within a sample point, delegating equality, hashing, text and key
 * generation to a GasPointHelper created in the constructor, and bridging its sample point and
 * readings relationships to the domain interfaces.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.GasPointHelper;
import com.jalrovel.server.objects.cayenne.auto._GasPoint;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.List;

public class GasPoint
	extends _GasPoint 
	implements GasPointI {
	private transient GasPointHelper gasPointHelper;
	
	public GasPoint() {
		gasPointHelper = new GasPointHelper(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Both equals and hashCode route through the helper's primary-key methods; any change to
		// one must keep the other consistent.
		return gasPointHelper.equalsByPK(obj);
	}

	
	@Override
	public int hashCode() {
		return gasPointHelper.hashCodeByPK();
	}

	
	@Override
	public String toString() {
		return gasPointHelper.helperToString();
	}


	@Override
	public String toKey() {
		return gasPointHelper.toKey();
	}


	@Override
	public void setSamplePointI(SamplePointI samplePointI) {
		this.setSamplePoint((SamplePoint) samplePointI);		
	}


	@Override
	public SamplePointI getSamplePointI() {
		return this.getSamplePoint();
	}



	@Override
	public void addToReadingIs(ReadingI readingI) {
		this.addToReadings((Reading) readingI);
	}



	@Override
	public void removeFromReadingIs(ReadingI readingI) {
		this.removeFromReadings((Reading) readingI);		
	}



	@Override
	public List<ReadingI> getReadingIs() {
		Err.error("Only created because exists in mock form. Actually calling would grind " +
				"everything to a halt!");
		// Readings are copied one by one into a new list typed as ReadingI; a null relationship
		// list yields an empty result.
		List<ReadingI> out = new ArrayList<ReadingI>();
		List results = this.getReadings();
		if(results != null) {
			for(int i = 0; i < results.size(); i++) {
				Reading reading = (Reading) results.get(i);
				out.add((ReadingI) reading);
			}
		}
		return out;
	}


}
