package com.obrenex.server.store;

/**
 * Serves chosen logical keys from memory in place of the real registers.
 */
public abstract class FakeRegisterSubstitute {

	abstract public boolean isToBeReadSubstituted(String logicalKeyName);
	
	abstract public RegisterReading read(String logicalKeyName);
	
	abstract public boolean write(String logicalKeyName, Object data);
	
}
