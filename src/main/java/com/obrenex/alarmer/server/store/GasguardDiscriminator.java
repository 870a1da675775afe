package com.obrenex.alarmer.server.store;

public class GasguardDiscriminator
{

	/**
	 * Package-private, so only code in com.obrenex.alarmer.server.store can call it.
	 */
	void findTypeOfRegisterLocation(String keyName)
	{
	}
}
