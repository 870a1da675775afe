/*
 * Builds one SystemFaultPropFileLine per property key, keyed by logical name, from physical values
 * that may carry '|'-separated directives. introduceKey records the register name that comes
 * before the first '|'. attachCalcs then either reads the directives or attaches a NullCalc.
 * Directives can set whether 0 or 1 means a fault on the line, and can set the text of the
 * SystemFaultEnum with the same name, so that fault must already be registered. getInfo later
 * fetches a line by its logical name.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.serviceobjects.MessageStatementReqDO;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Print;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SystemFaultMetaInfo {

    List<SystemFaultPropFileLine> sysFaultInfos = new ArrayList<>();

    public SystemFaultMetaInfo() {
    }

    public SystemFaultPropFileLine introduceKey(String propLogicalName, String propPhysicalName,
            String propFileName) {
        SystemFaultPropFileLine siteInfo = new SystemFaultPropFileLine();
        // A repeated logical name is reported and the new line is not stored, but calcs are still
        // attached to the object that is returned.
        if (!hasLogicalName(propLogicalName)) {
            if (propPhysicalName.indexOf("|") != -1) {
                // Example: 'R100|FAULT_IS:0' stores registerName 'R100'.
                siteInfo.registerName = NameUtils.beforeFirstToken(propPhysicalName, "|");
            } else {
                siteInfo.registerName = propPhysicalName;
            }
            siteInfo.logicalName = propLogicalName;
            sysFaultInfos.add(siteInfo);
        } else {
            Err.error("Repeat of site|substance combination for " + siteInfo);
        }

        attachCalcs(siteInfo, propLogicalName, propPhysicalName, propFileName);
        return siteInfo;
    }

    private boolean hasLogicalName(String propLogicalName) {
        for (SystemFaultPropFileLine li : sysFaultInfos) {
            if (Objects.equals(li.logicalName, propLogicalName)) {
                return true;
            }
        }
        return false;
    }

    private static void attachCalcs(SystemFaultPropFileLine li, String propLogicalName,
            String propPhysicalName, String propFileName) {
        if (propPhysicalName.indexOf('|') != -1) {

            li.calc = reactToPropFileDirectives(propLogicalName, propPhysicalName, li,
                    propFileName);
        } else {
            li.calc = new NullCalc(propLogicalName);
        }
    }

    private static String FAULT_IS_BOILER = "FAULT_IS:";
    private static String TEXT_BOILER = "TEXT:";
    private static String BOOL_BOILER = "BOOL";

    static CalcI reactToPropFileDirectives(String propLogicalName, String propPhysicalName,
            SystemFaultPropFileLine li, String propFileName) {
        CompositeCalc calc = new CompositeCalc();
        int countDirectivesRecognised = 0;
        // Each pipe should introduce one directive; this count is compared with the number of
        // recognised directives at the end.
        int pipeCount = NameUtils.charCount('|', propPhysicalName);
        Err.pr(AppNote.SYSTEM_FAULT, "pipeCount from " + propPhysicalName + " is " + pipeCount);
        // Example: 'R100|FAULT_IS:0|TEXT:Pump off' gives pipeCount 2 and the splits R100,
        // FAULT_IS:0 and TEXT:Pump off, and both directives are recognised. split drops trailing
        // empty strings, so 'R100|' has one pipe but no segment to recognise, and the mismatch is
        // reported.
        String[] pipeSplits = propPhysicalName.split("\\|");

        if (AppNote.SYSTEM_FAULT.isVisible()) {
            Print.prArray(pipeSplits, "Splits");
        }
        // skip over first (normal) reg
        for (int i = 1; i < pipeSplits.length; i++) {
            String pSplit = pipeSplits[i];
            // The checks use contains and run in this order, so a segment holding several markers
            // counts once, for the first marker that matches.
            if (pSplit.indexOf(FAULT_IS_BOILER) != -1) {
                String tokAfter = NameUtils.afterToken(pSplit, ":");
                // parseInt throws NumberFormatException for non-numeric text; only 0 or 1 pass the
                // assert.
                int faultTokenValue = Integer.parseInt(tokAfter);
                Assert.isTrue(faultTokenValue == 0 || faultTokenValue == 1);
                li.whatIsFaultZeroOrOne = faultTokenValue;
                countDirectivesRecognised++;
            } else if (pSplit.indexOf(TEXT_BOILER) != -1) {
                String textVal = NameUtils.afterFirstToken(pSplit, ":");
                // The logical name must already be registered through SystemFaultEnum.addNewKey,
                // because byName returns null otherwise and setText would then throw
                // NullPointerException.
                SystemFaultEnum faultItem = SystemFaultEnum.byName(propLogicalName);
                faultItem.setText(new MessageStatementReqDO(textVal));
                countDirectivesRecognised++;
            } else if (pSplit.indexOf(BOOL_BOILER) != -1) {
                countDirectivesRecognised++;
            }
        }

        if (countDirectivesRecognised != pipeCount) {
            Err.pr("There were " + pipeCount + " pipes yet " + countDirectivesRecognised
                    + " directives recognised");
            Err.error("Misunderstood line key (3): " + propLogicalName + ", value: "
                    + propPhysicalName + " in file: " + propFileName);
        }
        return calc;
    }

    /**
     * Returns the first line whose logical name is equal; on a miss it prints every known logical
     * name before reporting the error.
     */
    public SystemFaultPropFileLine getInfo(String propLogicalName) {
        SystemFaultPropFileLine li = null;
        for (int i = 0; i < sysFaultInfos.size(); i++) {
            SystemFaultPropFileLine tempLi = sysFaultInfos.get(i);
            if (tempLi.logicalName.equals(propLogicalName)) {
                li = tempLi;
                break;
            }
        }

        // check
        if (li == null) {
            for (int i = 0; i < sysFaultInfos.size(); i++) {
                Err.pr(sysFaultInfos.get(i).logicalName);
            }
            Err.error("Could not get any meta information for system fault register: "
                    + propLogicalName);
        }

        return li;
    }
}
