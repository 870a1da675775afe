package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface DisconnectServiceI extends ServiceI {
  
  /**
   * Ends the session with the given id, whereas ServerSessionI.disconnect takes no argument.
   */
  void disconnect(String sessionId);//TODO - different to ServerSessionI ? Check and/or make same

}
