/*
 * Supplies the Cayenne-backed connection that can create secure, temporary and always data stores,
 * each a new CayenneSmartgasDataStore bound to this info. The secure superclass records whether
 * the connection enum demands a login, and runningInsecure reports the inverse of that flag.
 */
package com.jalrovel.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.DataStore;
import com.obrenex.common.store.DataStoreFactory;
import com.obrenex.common.view.LoginAction;

import org.springframework.beans.factory.ListableBeanFactory;

public class ActualSecureServerConnection extends SmartgasCayenneByStringSecureConnectionInfo {
 public ActualSecureServerConnection(String configName, ConnectionEnum connectionEnum, int estimatedConnectDuration, int estimatedLoadLookupDataDuration, ORMTypeEnum ormType) {
  super(configName, connectionEnum, estimatedConnectDuration, estimatedLoadLookupDataDuration, ormType);
 }
 public DataStore createSecureDataStore() {
  return new CayenneSmartgasDataStore(this, ConnectionTypeEnum.SECURE, false);
 }
 public DataStore createTemporaryDataStore(boolean create) {
  // The create flag reaches the data store only for temporary stores; secure and always stores
  // pass false.
  return new CayenneSmartgasDataStore(this, ConnectionTypeEnum.TEMPORARY, create);
 }
 public DataStore createAlwaysDataStore() {
  return new CayenneSmartgasDataStore(this, ConnectionTypeEnum.ALWAYS, false);
 }
 public LoginAction createLoginAction(ConnectionEnum connectionEnum, DataStoreFactory dsFactory, ListableBeanFactory beanFactoryI, boolean redundantFromClientsPOV) {
  return null;
 }
 
 public boolean runningInsecure() {
  // requiresLogin is set by the superclass constructor from the connection enum's login flag.
  return !requiresLogin;
 }
}
