/*
 * Stands in for the two blowback registers with in-memory Booleans, so reads return the last
 * written value instead of hardware state.
 */
package com.obrenex.server.store;

public class FakeBlowbacks extends FakeRegisterSubstitute {
	
	/**
	 * Start values are pump off and pressure release on.
	 */
	Boolean BlowBack_Pump = Boolean.FALSE;
	Boolean BlowBack_PressureRelease = Boolean.TRUE;
	
	@Override
	public boolean isToBeReadSubstituted(String logicalKeyName) {
		boolean result = false;
		if (logicalKeyName.equals("BlowBack_Pump") ||
			logicalKeyName.equals("BlowBack_PressureRelease")) {
			result = true;
		}
		return result;
	}

	@Override
	public RegisterReading read(String logicalKeyName) {
		
		RegisterReading reading = null;
		
		// Any name other than the two handled keys gives a null reading.
		if (logicalKeyName.equals("BlowBack_Pump")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(BlowBack_Pump).toString());
			reading.setValue(BlowBack_Pump);
		} else if (logicalKeyName.equals("BlowBack_PressureRelease")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(BlowBack_PressureRelease).toString());
			reading.setValue(BlowBack_PressureRelease);
		}
		
		return reading;
	}

	
	@Override
	public boolean write(String logicalKeyName, Object data) {

		boolean result = false;
		
		if (logicalKeyName.equals("BlowBack_Pump")) {
			// data must be a Boolean, otherwise the cast throws; returning true tells the caller
			// the write was absorbed here.
			BlowBack_Pump = (Boolean)data;
			result = true;
		} else if (logicalKeyName.equals("BlowBack_PressureRelease")) {
			BlowBack_PressureRelease = (Boolean)data;
			result = true;
		}
		
		return result;
	}

}
