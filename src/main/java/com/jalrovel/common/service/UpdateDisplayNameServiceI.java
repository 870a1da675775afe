/*
 * Declares one void call changing a user's display name, with the old password passed alongside.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface UpdateDisplayNameServiceI extends ServiceI {

  void updateDisplayName(String userName, 
                         String displayName, 
                         String oldPassword);
}
