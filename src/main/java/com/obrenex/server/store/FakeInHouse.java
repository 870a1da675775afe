/*
 * Fakes the Shed_Sampling and Bag_Sample registers with in-memory Booleans that writes change and
 * reads report.
 */
package com.obrenex.server.store;

public class FakeInHouse extends FakeRegisterSubstitute {
	
	/**
	 * Backs the Shed_Sampling key; both values start false.
	 */
	Boolean Relief_Solenoid = Boolean.FALSE;
	Boolean Bag_Sample = Boolean.FALSE;
	
	@Override
	public boolean isToBeReadSubstituted(String logicalKeyName) {
		boolean result = false;
		if (logicalKeyName.equals("Shed_Sampling") ||
			logicalKeyName.equals("Bag_Sample")) {
			result = true;
		}
		return result;
	}

	@Override
	public RegisterReading read(String logicalKeyName) {
		
		RegisterReading reading = null;
		
		// The register value is the text true or false, and the value is the Boolean itself; other
		// names return null.
		if (logicalKeyName.equals("Shed_Sampling")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(Relief_Solenoid).toString());
			reading.setValue(Relief_Solenoid);
		} else if (logicalKeyName.equals("Bag_Sample")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(Bag_Sample).toString());
			reading.setValue(Bag_Sample);
		}
		
		return reading;
	}

	
	@Override
	public boolean write(String logicalKeyName, Object data) {

		boolean result = false;
		
		if (logicalKeyName.equals("Shed_Sampling")) {
			// This requires a Boolean, and the method returns true only for the two handled names.
			Relief_Solenoid = (Boolean)data;
			result = true;
		} else if (logicalKeyName.equals("Bag_Sample")) {
			Bag_Sample = (Boolean)data;
			result = true;
		}
		
		return result;
	}


}
