/*
 * Holds three fault flags in memory, all starting false, and serves them as register readings.
 * Writing a flag changes what later reads return for that name.
 */
package com.obrenex.server.store;

public class FakeSystemFaults extends FakeRegisterSubstitute {
	
	Boolean ByPassPump1_Fault = Boolean.FALSE;
	Boolean ByPassPump2_Fault = Boolean.FALSE;
	Boolean Analyser_FlowFail_Fault = Boolean.FALSE;
	
	@Override
	public boolean isToBeReadSubstituted(String logicalKeyName) {
		boolean result = false;
		// Substitution is claimed for every name SystemFaultEnum.isA accepts, while read and write
		// below handle just the three named fields. Any other accepted name therefore reads as
		// null, and a write to it returns false.
		if (SystemFaultEnum.isA(logicalKeyName)) {
			result = true;
		}
		return result;
	}

	@Override
	public RegisterReading read(String logicalKeyName) {
		
		RegisterReading reading = null;
		
		if (logicalKeyName.equals("ByPassPump1_Fault")) {
			reading = new RegisterReading(logicalKeyName);
			// Unboxes the flag and renders it as true or false for the register value.
			reading.setRegisterValue(Boolean.valueOf(ByPassPump1_Fault).toString());
			reading.setValue(ByPassPump1_Fault);
		} else if (logicalKeyName.equals("ByPassPump2_Fault")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(ByPassPump2_Fault).toString());
			reading.setValue(ByPassPump2_Fault);
		} else if (logicalKeyName.equals("Analyser_FlowFail_Fault")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(Analyser_FlowFail_Fault).toString());
			reading.setValue(Analyser_FlowFail_Fault);
		}
		
		return reading;
	}

	
	@Override
	public boolean write(String logicalKeyName, Object data) {

		boolean result = false;
		
		if (logicalKeyName.equals("ByPassPump1_Fault")) {
			// The cast requires a Boolean data value; returning true reports the write as handled.
			ByPassPump1_Fault = (Boolean)data;
			result = true;
		} else if (logicalKeyName.equals("ByPassPump2_Fault")) {
			ByPassPump2_Fault = (Boolean)data;
			result = true;
		} else if (logicalKeyName.equals("Analyser_FlowFail_Fault")) {
			Analyser_FlowFail_Fault = (Boolean)data;
			result = true;
		}
		
		return result;
	}


}
