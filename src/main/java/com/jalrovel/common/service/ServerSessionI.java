/*
 * Server-side session contract extending ViewSessionI: it hands out the session's service objects
 * from this package and the alarmer package, and exposes who is logged in (user name, long name,
 * role, capabilities, password), where from (IP and port), typed property access and the server
 * clock. init supplies the DataStoreI and initAllServices is a separate no-argument call; the
 * interface fixes no order between them, so check the implementation before relying on the service
 * getters.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.ViewSessionI;
import com.obrenex.alarmer.common.service.AcknowledgeAlarmServiceI;
import com.obrenex.alarmer.common.service.RequestGraphLineServiceI;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.utils.ObjectInteger;

import java.util.Date;

public interface ServerSessionI extends ViewSessionI {

  /**
   * @param name String
   */
  void setName(String name); // NOT SURE THIS IS IN RIGHT PLACE?

  void init(DataStoreI store);

  // IMPLEMENTED SERVICES
  RequestGasesServiceI getRequestGasesService();

  RequestStartupInfoServiceI getRequestStartupInfosService();

  RequestGraphLineServiceI getRequestGraphLineService();

  RequestMapPointsServiceI getRequestMapPointsService();

  RequestUsersServiceI getRequestUsersService();

  UpdateUsersServiceI getUpdateUsersService();

  DeleteMapPointServiceI getDeleteMapPointService();

  AcknowledgeAlarmServiceI getAcknowledgeAlarmService();

  RequestRecentAcknowledgedAlarmsServiceI getRequestRecentAcknowledgedAlarmsService();

  RequestTubesServiceI getRequestTubesService();

  RequestRecentMaintenancesServiceI getRequestRecentMaintenancesService();

  CreateMapPointServiceI getCreateMapPointService();

  ReceiveMapImageServiceI getReceiveMapImageService();

  MoveMapPointServiceI getMoveMapPointService();

  MaintenanceServiceI getMaintenanceService();

  UpdateDisplayNameServiceI getUpdateDisplayNameService();

  UpdateMapPointServiceI getUpdateMapPointService();

  UpdateTubesServiceI getUpdateTubesService();

  NotifyOthersServiceI getNotifyOthersService();

  ClientCmdServiceI getClientCmdService();

  TimeServiceI getTimeService();

  /**
   * Takes, as a long, the amount by which the client clock runs ahead.
   */
  void setClientFastBy(long byThis);

  boolean isRedundant();

  String getSessionUserName();
  
  String getUserLongName();

  RoleEnumI getSessionRole();

  boolean hasCapabilityTo(CapabilityEnumI capability);

  String getSessionId();

  /**
   * Takes no session id, unlike DisconnectServiceI.disconnect, which is given one.
   */
  void disconnect();

  String getSessionPassword();

  /**
   * Same signature as UpdatePasswordServiceI.updatePassword, though no getter for that service is
   * declared here.
   */
  void updatePassword(String oldPassword, String newPassword);

  void storeImage(byte[] imgData, String name);

  String getPropertyStringValue(String key, boolean mustExist);

  /**
   * Writes are untyped Object pairs, while reads come back as String, ObjectInteger or Long
   * depending on the getter used.
   */
  void putProperty(Object key, Object value);
  
  /**
   * @param sessionId String
   */
  void setNobodySessionId(String sessionId);
  
  void initAllServices();
  
  /**
   * IP and port are both returned as Strings, so callers parse the port themselves.
   */
  String getSessionIP();

  String getSessionPort();

  UpgradeClientFilesServiceI getUpgradeClientFilesService();

  /**
   * Creates a new Date for the server's current time on each call.
   */
  Date createNowServerTime();

  ObjectInteger getIntegerProperty(String key);

  Long getPropertyLongValue(String key);

  
}
