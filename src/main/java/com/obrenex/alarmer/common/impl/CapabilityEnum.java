/*
 * Fixed set of user capabilities in the typesafe-enum style. Each constant is a static instance
 * built by the private constructor with a descriptive name, and equality and hashing use that
 * name. Two constants are anonymous subclasses that override splitName with a fixed two-part
 * wording. The base splitName treats any call as an error. Because instances are Serializable,
 * compare them with equals, which matches on class and name.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.common.utils.Err;

import java.io.Serializable;

/**
Conventions for the name:
 If there are no parentheses, it has its normal strength.
 "xxx, yyy"
 " (xxx)" - this means great power
 " xxxx (yyyy)" - the one in parentheses is only more powerful for the user


Insert new ones like
     static final CapabilityEnum HELLO = new CapabilityEnum("Allows a guest to say Hello");
 */
public class CapabilityEnum implements CapabilityEnumI, Serializable {
     private final String name;
     /**
      * Private constructor: the static constants are the only instances apart from deserialized
      * copies.
      */
     private CapabilityEnum(String s) {
          this.name = s;
     }
     static final CapabilityEnum CLICK_AND_ACK_NEW_ALARM = new CapabilityEnum("Click and acknowledge new alarm");
     static final CapabilityEnum ENTER_ALARM_REASON =
          new CapabilityEnum("Enter alarm reason (what caused the alarm)");
     static final CapabilityEnum CREATE_RELOCATE_MAP_POINT =
          new CapabilityEnum("Create/Re-locate Map Point");
     static final CapabilityEnum DELETE_MAP_POINT =
          new CapabilityEnum("Delete Map Point");
     static final CapabilityEnum STORE_MAP_IMAGE =
          new CapabilityEnum("Store Map Image");
     static final CapabilityEnum UPDATE_DISPLAY_NAME =
          new CapabilityEnum("Update Display Name");
     static final CapabilityEnum AUTOMATIC_TB =
          new CapabilityEnum("Automatic T/B Screen");
     static final CapabilityEnum MANUAL_TB =
          new CapabilityEnum("Manual T/B Screen");
     static final CapabilityEnum ZOOM =
          new CapabilityEnum("Zoom beyond normal limits");
     static final CapabilityEnum IMPORT_PNG_MINE_PLAN =
          new CapabilityEnum("Import the PNG Mine Plan already on Server with exact name");
     static final CapabilityEnum NOTIFY_OTHERS =
           new CapabilityEnum("Notify Other Clients so they may be restarted");
     static final CapabilityEnum ISSUE_SERVER_COMMANDS =
           new CapabilityEnum("Issue experimental Server commands");

    /**
     * Anonymous subclass, so its runtime class differs from CapabilityEnum and from every other
     * constant's; splitName returns the same two parts whatever maxLength is.
     */
    static final CapabilityEnum OKAY_ALARM_THRESHOLDS = new CapabilityEnum("Tick the alarm thresholds for a metric/point combination, making it alarmable") {
        @Override
        public String[] splitName(int maxLength) {
            return new String[]{"Tick the alarm thresholds for a metric/point combination", ", making it alarm-able"};
        }
    };
    static final CapabilityEnum UN_OKAY_ALARM_THRESHOLDS = new CapabilityEnum("UN-tick the alarm thresholds for a metric/point combo, making it NO LONGER alarmable") {
        @Override
        public String[] splitName(int maxLength) {
            return new String[]{"UN-tick the alarm thresholds for a metric/point combination", ", making it NO LONGER alarmable"};
        }
    };

     @Override
     public boolean equals(Object o) {
          if (this == o) return true;
          // Equality needs the same runtime class and the same name; a deserialized copy equals
          // its constant through this check even though == is false.
          if (o == null || getClass() != o.getClass()) return false;

          final CapabilityEnum that = (CapabilityEnum) o;

          if (name != null ? !name.equals(that.name) : that.name != null) {
               return false;
          }

          return true;
     }

     @Override
     public int hashCode() {
          return name != null ? name.hashCode() : 0;
     }

     public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    private static final long serialVersionUID = 1712L;
    /**
     * The base version reports an error through Err.error and returns a two-element array of
     * nulls; only the two anonymous constants give a real split.
     */
    public String[] splitName(int maxLength) {
        final String[] result = new String[2];

        Err.error("Will never be called");

        return result;
    }
}
