/*
 * Declares one void maintenance call taking the entity name, user, selected items, comment, amount
 * and goOutOfMaint flag.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.common.utils.ServiceI;

import java.util.List;

public interface MaintenanceServiceI extends ServiceI {
  
  /**
   * howMuch is a bare int whose unit travels as the howMuchUnits string.
   */
  void maintenance(String maintenedEntityName, 
                   DisplayNameI user, 
                   List<String> selectedMaintenanceList, 
                   String comment, 
                   int howMuch, 
                   String howMuchUnits, 
                   boolean goOutOfMaint);

}
