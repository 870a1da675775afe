/*
 * Finds a MeasurableGas by exact, case-sensitive name within MeasurableGas.ALL_GASES, returning
 * the first match.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;

public class AllGases implements AllSubstancesI {
	static AllGases newInstance(){ return new AllGases(); }
	
	@Override
	public MeasurableSubstanceI parseFrom( final String outletName, boolean mustBeFound){
		MeasurableSubstanceI outlet = null;
		// A null name fails this assertion rather than matching nothing.
		Assert.isFalse( outletName == null);
		for( int idx=0; idx < MeasurableGas.ALL_GASES.length; idx++){
			MeasurableSubstanceI gas = MeasurableGas.ALL_GASES[ idx];
			if( gas.getName().equals( outletName)){
				outlet = gas;
				break;
			}
		}
		// Every miss prints the full gas list. Err.error is called only when mustBeFound is true;
		// otherwise null is returned.
		if( outlet == null){
			Print.prArray( MeasurableGas.ALL_GASES, "Could not find. Gases to match " + outletName + " with");
			if( mustBeFound){
				Err.error( "Could not find a gas from <" + outletName + ">");
			}
		}
		return outlet;
	}
}
