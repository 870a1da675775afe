/*
 * Declares one call returning a list of UserDetailsTransferObj, steered by a refreshCache flag; it
 * may throw any checked Exception, so callers must handle it.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.utils.ServiceI;

import java.util.List;

public interface RequestUsersServiceI extends ServiceI {

  /**
   * @param refreshCache boolean
   * @return List<UserDetailsTransferObj>
   */
  List<UserDetailsTransferObj> requestUsers(boolean refreshCache) throws Exception;

}
