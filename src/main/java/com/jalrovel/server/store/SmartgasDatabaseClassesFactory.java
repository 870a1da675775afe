/*
 * Hands out the domain class sets: one Cayenne set, created when the class loads, serves both
 * getInstance and getServerInstance, while a POJO set is built on the first getPOJOInstance or
 * getDemoInstance call and reused after that.
 */
package com.jalrovel.server.store;

import com.jalrovel.server.business.domain.SmartgasDatabaseClasses;
import com.jalrovel.server.objects.cayenne.CayenneSmartgasDatabaseClasses;
import com.jalrovel.server.objects.memory.POJOSmartgasDatabaseClasses;

public class SmartgasDatabaseClassesFactory {
	static SmartgasDatabaseClasses getServerInstance() { return SERVER_INSTANCE;}

	private static final SmartgasDatabaseClasses SERVER_INSTANCE = new CayenneSmartgasDatabaseClasses();
	private static SmartgasDatabaseClasses pojoInstance;

	public static SmartgasDatabaseClasses getPOJOInstance() {
		if (pojoInstance == null) pojoInstance = new POJOSmartgasDatabaseClasses();
		return pojoInstance;
	}

	public static SmartgasDatabaseClasses getInstance() { return SERVER_INSTANCE;}
	public static SmartgasDatabaseClasses getDemoInstance() { return getPOJOInstance();}
}
