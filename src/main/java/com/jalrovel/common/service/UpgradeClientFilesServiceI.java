/*
 * Declares one no-argument query returning byte arrays wrapped in a ByteArraysDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.ByteArraysDOI;
import com.obrenex.common.utils.ServiceI;

public interface UpgradeClientFilesServiceI extends ServiceI {

  ByteArraysDOI requestByteArrays();

}
