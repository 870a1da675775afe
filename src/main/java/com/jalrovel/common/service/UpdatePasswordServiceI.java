/*
 * Declares one void call taking the old and new password strings.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface UpdatePasswordServiceI extends ServiceI {

  void updatePassword(String oldPassword, String newPassword);

}
