/*
 * Keeps an ordered registry of services that are looked up by name. addService rejects a null
 * service and a duplicate name by first doing a lookup in safe mode. The public getService does a
 * strict lookup: when nothing matches, it prints the registry and reports through Err.error.
 * getServices returns the backing list itself, not a copy, so callers can change the registry
 * directly.
 */
package com.jalrovel.common.business;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.ServiceI;

import java.util.ArrayList;
import java.util.List;

public class Services {
	private List<ServiceI> services = new ArrayList<ServiceI>();

	public void addService( ServiceI service){
		Assert.notNull( service, "No service");
		Assert.isNull( getService( service.getName(), true), "Have already added service " + service.getName());
		services.add( service);
	}

	public ServiceI getService( String serviceName){
		return getService( serviceName, false);
	}
	public List<ServiceI> getServices() { return services; }

	/**
	 * Scans the whole list instead of stopping at the first match, and asserts that no second
	 * service has the same name. In safe mode a miss just returns null.
	 */
	protected ServiceI getService( String serviceName, boolean safe){
		ServiceI service = null;
		Assert.notNull( serviceName, "No serviceName");
		for( int idx=0; idx < services.size(); idx++){
			ServiceI thisService = services.get( idx);
			if( thisService.getName().equals( serviceName)){
				Assert.isNull( service);
				service = thisService;
			}
		}
		if( ! safe && service == null){
			Print.prList( services, "Services looked thru");
			Err.error( "Could not find a " + "service with name " + serviceName);
		}
		return service;
	}
}
