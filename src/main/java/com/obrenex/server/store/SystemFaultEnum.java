/*
 * Holds named system faults with display text, and keeps a static registry so faults can be looked
 * up and added by name at run time. Entries reach allFaults only through addNewKey; the public
 * constructor, which the constants use, does not register anything. setText can replace a fault's
 * text later. getMessage prefixes that text with START_TEXT and falls back to the fault name when
 * no text has been set.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.MessageStatementDOI;
import com.obrenex.alarmer.common.serviceobjects.MessageStatementReqDO;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;

import java.util.ArrayList;
import java.util.List;

// Simulates an enum but allows extra keys at run time, which an enum does not
public class SystemFaultEnum {

    private final String name;
    private MessageStatementDOI message;

    /**
     * Registry searched by byName and getAllKeys; adding a name does not check for duplicates.
     */
    private static List<SystemFaultEnum> allFaults = new ArrayList<>();

    public SystemFaultEnum(String name, String text) {
        this(name);
        message = new MessageStatementReqDO(text);
    }

    /**
     * Leaves message null, so getMessage builds its text from the name until setText is called.
     */
    private SystemFaultEnum(String name) {
        this.name = name;
    }

    public void setText(MessageStatementDOI message) {
        this.message = message;
    }

    /**
     * Returns a new list of names in registration order; changing that list does not affect the
     * registry.
     */
    public static List<String> getAllKeys() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allFaults.size(); i++) {
            list.add(allFaults.get(i).name);
        }
        return list;
    }

    public static final SystemFaultEnum BY_PASS_PUMP_1_FAULT_ITEM_NAME = new SystemFaultEnum(
            "ByPassPump1_Fault", "By-pass Pump 1");
    public static final SystemFaultEnum BY_PASS_PUMP_2_FAULT_ITEM_NAME = new SystemFaultEnum(
            "ByPassPump2_Fault", "By-pass Pump 2");
    public static final SystemFaultEnum ANALYSER_FLOW_FAIL_FAULT_ITEM_NAME = new SystemFaultEnum(
            "Analyser_FlowFail_Fault", "No air flow into Analyser");
    public static final SystemFaultEnum ANALYSER_INSTRUMENT_ERROR_ITEM_NAME = new SystemFaultEnum(
            "Analyser_Instrument_Error", "Analyser Instrument Error");
    public static final SystemFaultEnum ANALYSER_CALIBRATION_ERROR_ITEM_NAME = new SystemFaultEnum(
            "Analyser_Calibration_Error", "Analyser Calibration Error");
    public static final SystemFaultEnum SAMPLE_CABINETS_FLOW_ALARM_ITEM_NAME = new SystemFaultEnum(
            "Sample_Cabinets_Flow_Alarm", "Sample Cabinets Flow Alarm");
    public static final SystemFaultEnum SAMPLE_CABINETS_PRESSURE_ALARM_ITEM_NAME = new SystemFaultEnum(
            "Sample_Cabinets_Pressure_Alarm", "Sample Cabinets Pressure Alarm");
    public static final SystemFaultEnum FIRE_ALARM_ITEM_NAME = new SystemFaultEnum("Fire_Alarm",
            "Fire Alarm");
    public static final SystemFaultEnum FIRE_FAULT_ITEM_NAME = new SystemFaultEnum("Fire_Fault",
            "Fire Fault");

    public static boolean isA(String keyToTest) {
        return byName(keyToTest) != null;
    }

    /**
     * Kept per instance, so each fault prints its missing-text warning once, however often
     * getMessage is called.
     */
    private List<String> printedMessages = new ArrayList<>();
    private final static String START_TEXT = "Tube Bundle Fault";

    public MessageStatementDOI getMessage() {
        MessageStatementReqDO msg = null;
        if (message != null) {
            // Builds a new statement object on every call instead of returning message itself.
            msg = new MessageStatementReqDO(START_TEXT + ": " + message.getMessage());
        } else {
            String msgStr = "WARNING: No text associated with property file created system fault: <"
                    + name + ">";
            if (!printedMessages.contains(msgStr)) {
                Err.pr(msgStr);
                printedMessages.add(msgStr);
            }
            // The fallback text is the fault name passed through NameUtils.underscoresToSpaces.
            msg = new MessageStatementReqDO(START_TEXT + ": "
                    + NameUtils.underscoresToSpaces(name));
        }
        return msg;
    }

    /**
     * Scans the registry in order and returns null when no name matches; the assert fails if two
     * registered faults share the name.
     */
    public static SystemFaultEnum byName(String faultStr) {
        SystemFaultEnum type = null;
        for (int i = 0; i < allFaults.size(); i++) {
            SystemFaultEnum fault = allFaults.get(i);
            if (fault.name.equals(faultStr)) {
                Assert.isTrue(type == null);
                type = fault;
            }
        }

        return type;
    }

    public static void addNewKey(String name) {
        allFaults.add(new SystemFaultEnum(name));
    }
}
