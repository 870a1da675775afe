/*
 * Declares two client command handlers: doCmd0 returns a String, while doCmd1 also receives the
 * user name and returns an Object.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.FromClientCmd0I;
import com.obrenex.alarmer.common.domain.FromClientCmd1I;
import com.obrenex.common.utils.ServiceI;

public interface ClientCmdServiceI extends ServiceI {

  String doCmd0(FromClientCmd0I fromClientCmd0);
  
  Object doCmd1(FromClientCmd1I fromClientCmd1, String userName);
}
