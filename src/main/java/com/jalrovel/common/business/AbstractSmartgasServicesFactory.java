/*
 * Attaches services to a data store. initAllServices walks a list of services, and init handles a
 * single UserDetailsServiceI. Both assert their inputs and then hand each service to
 * initialiseService. That helper checks the store's connection: a secure one is treated as a
 * SpringSecureConnectionInfo whose Authentication must exist and not yet be authenticated, while
 * any other connection logs a warning. Only services implementing SpringClientI are then given the
 * data store.
 */
package com.jalrovel.common.business;

import com.obrenex.alarmer.common.domain.UserDetailsServiceI;
import com.obrenex.common.store.ConnectionInfo;
import com.obrenex.common.store.DataStore;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.store.SpringClientI;
import com.obrenex.common.store.SpringSecureConnectionInfo;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.ServiceI;

import java.util.List;

import org.springframework.security.core.Authentication;

public abstract class AbstractSmartgasServicesFactory {
	/**
	 * Counts insecure-connection warnings across every call in the process, and is never reset.
	 * Only the first warning also prints a stack trace, so later warnings stay one line.
	 */
	private static int times;
	
	/** Initialises each of the given services against the dataStore */
	public static void initAllServices( List<ServiceI> services, DataStoreI dataStore){
		Assert.notNull( dataStore, "No dataStore 1");
		for( int idx=0; idx < services.size(); idx++){
			ServiceI serviceI = services.get( idx);
			Assert.notNull( serviceI, "Null service not expected");
			initialiseService( serviceI, dataStore);
		}
	}

	/** UserDetailsServiceI is initialised separately from the other services */
	public static void init( UserDetailsServiceI userDetailsServiceI, DataStore dataStore){
		Assert.notNull( dataStore, "No dataStore 2");
		Assert.notNull( userDetailsServiceI, "Cannot init a userDetailsServiceI when have not first constructed one");
		initialiseService( userDetailsServiceI, dataStore);
	}

	private static void initialiseService( final ServiceI service, DataStoreI dataStore){
		ConnectionInfo connectionInfo = dataStore.getConnection();
		if( connectionInfo.isSecure()){
			// The cast assumes every connection reporting isSecure() is a
			// SpringSecureConnectionInfo. Any other secure type would raise ClassCastException
			// here.
			SpringSecureConnectionInfo springSecureConnectionInfo = (SpringSecureConnectionInfo) connectionInfo;
			// Authentication is not established here
			Authentication authentication = (Authentication) springSecureConnectionInfo.getAuthenticationObject();
			if( authentication == null){
				Err.pr( "WARNING: No authentication object found in " + springSecureConnectionInfo);
			}else{
				// At this point the authentication object must still be unauthenticated; one that
				// is already authenticated fails this assertion.
				Assert.isTrue( ! authentication.isAuthenticated(), "Have already obtained authentication");
			}
		}else{
			times++;
			Err.pr( "WARNING: An insecure (or non-Spring) connection <" + connectionInfo.getName() + "> of type <" + connectionInfo.getClass().getName()
				+ "> might mean you can't access the service: " + service.getName());
			if( times == 1) Err.stack();
		}
		Assert.notNull( dataStore, "No dataStore 3");
		// Services that are not SpringClientI still go through the connection checks above, but
		// are left without a data store.
		if( service instanceof SpringClientI){
			((SpringClientI)service).setDataStore( dataStore);
		}
	}
}
