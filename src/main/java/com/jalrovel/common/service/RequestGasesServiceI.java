/*
 * Declares one lookup returning a GasesDOI for a tube name and a client-application-specific
 * unique id.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.GasesDOI;
import com.obrenex.common.utils.ServiceI;

public interface RequestGasesServiceI extends ServiceI {

  GasesDOI requestGases(String tubeName, String clientApplicationSpecificUniqueId) ;

}
