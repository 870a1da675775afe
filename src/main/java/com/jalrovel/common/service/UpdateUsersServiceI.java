package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.utils.ServiceI;

import java.util.List;

/**
 * primary and isPrimary are separate booleans of the same type, so argument order must be kept
 * when calling.
 */
public interface UpdateUsersServiceI extends ServiceI {

  /**
   * @param primary boolean
   * @param users List<UserDetailsTransferObj>
   * @param isPrimary boolean
   */
  void updateUsers(boolean primary, List<UserDetailsTransferObj> users, boolean isPrimary);
}
