/*
 * Collects realtime property-file lines of the form SAMPLEPOINT|SUBSTANCE = REG|TYPE|directives
 * into an in-memory list, serves lookups over them and packages them for a client. introduceKey
 * splits the key into sample point and substance and records the register name and type from the
 * value. It then attaches a calc chain that reactToPropFileDirectives builds from the
 * pipe-separated directives; those directives may also mark the line hidden or set its comms
 * delay. getGasPoint finds lines by register or by point and substance, and assembleSamplePoints
 * groups them per sample point, which needs at least one introduceKey call first. The SmartgasHome
 * instance is created lazily and names the realtime properties file.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.PropFileLineI;
import com.obrenex.alarmer.common.domain.SiteSubstanceMetaInfoI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.servicedoi.SPInfoDOI;
import com.obrenex.alarmer.common.servicedoi.SPInfosDOI;
import com.obrenex.alarmer.common.serviceobjects.GroupedSPInfoReqDO;
import com.obrenex.alarmer.common.serviceobjects.SPInfoReqDO;
import com.obrenex.alarmer.common.serviceobjects.SPInfosReqDO;
import com.obrenex.alarmer.server.store.GroupOrderComparator;
import com.obrenex.alarmer.server.store.OpcTypes;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Print;
import com.obrenex.server.store.ByFactorParseFactory;
import com.obrenex.server.store.CompositeCalc;
import com.obrenex.server.store.IgnoreSpike;
import com.obrenex.server.store.LimitParseFactory;
import com.obrenex.server.store.NullCalc;
import com.obrenex.server.store.RHSOfPropertyLineParserI;
import com.obrenex.server.store.ScaleParseFactory;
import com.obrenex.server.store.TubeBundleKeys;
import com.obrenex.server.tube.domain.SmartgasHomeI;

import java.util.ArrayList;
import java.util.List;

public class SiteSubstanceMetaInfo implements SiteSubstanceMetaInfoI, RHSOfPropertyLineParserI {
    /**
     * Optional and null unless assigned from within the package; when set, assembleSamplePoints
     * builds grouped sample points carrying group name and point attributes, and sorts the result
     * with it.
     */
    GroupOrderComparator groupOrderComparator;
    /**
     * One entry per introduced point and substance pair, in introduction order; both lookups scan
     * it linearly and take the first match.
     */
    private final List<AtSamplePointPropFileLine> siteSubstancePoints = new ArrayList<AtSamplePointPropFileLine>();
    /**
     * May be null, in which case a TYPE part after the register is not counted as understood and
     * the line is warned about.
     */
    private final OpcTypes opcTypes;
    private final DomainFactoryI domainFactory = DomainSession.getDomainFactoryInstance();
    private SmartgasHomeI smartgasHomeInstance;

    /**
     * Creates the home on the first call and reuses that instance afterwards.
     */
    public SmartgasHomeI getSmartgasHomeInstance() {
        if (smartgasHomeInstance == null)
            smartgasHomeInstance = SmartgasHome.newInstance();
        return smartgasHomeInstance;
    }

    /**
     * Lets callers test for the home without forcing its creation.
     */
    boolean isSmartgasHomeInstantiated() {
        return smartgasHomeInstance != null;
    }

    public SmartgasHome getSmartgasHomeConcreteInstance() {
        return (SmartgasHome) getSmartgasHomeInstance();
    }

    public SiteSubstanceMetaInfo(OpcTypes opcTypes) {
        this.opcTypes = opcTypes;
    }

    /**
     * Takes the part NameUtils.beforeToken returns for the pipe; the assertion rejects a sample
     * point name containing a space.
     */
    public static String getPhysicalNameFromPropertyKey(final String KEY) {
        final String res = NameUtils.beforeToken(KEY, "|");
        Assert.isTrue(res.indexOf(' ') == -1, "samplePointName s/not have spaces in it: "+res);
        return res;
    }

    /**
     * Counterpart of getPhysicalNameFromPropertyKey for the part after the pipe, with the same
     * no-space assertion.
     */
    public static String getSubstanceNameFromPropertyKey(final String KEY) {
        final String res = NameUtils.afterToken(KEY, "|");
        Assert.isTrue(res.indexOf(' ') == -1, "substanceName s/not have spaces in it: "+res);
        return res;
    }

    /**
     * A pair already in the list (as judged by contains, i.e. the point class's equals) is
     * reported through Err.error and not added. Without a pipe in the value the whole value
     * becomes the register name, and registerType is left as the constructor set it.
     */
    public AtSamplePointPropFileLine introduceKey(final String PROP_FILE_KEY, final String VALUE, GasSourceTypeI gasSourceType) {
        final String LOC_KEY = getPhysicalNameFromPropertyKey(PROP_FILE_KEY);
        final String SUBSTANCE_KEY = getSubstanceNameFromPropertyKey(PROP_FILE_KEY);
        final AtSamplePointPropFileLine POINT = new AtSamplePointPropFileLine(LOC_KEY, SUBSTANCE_KEY, gasSourceType);
        if (!siteSubstancePoints.contains(POINT)) {
            if (VALUE.indexOf("|") != -1) {
                POINT.registerName = NameUtils.beforeFirstToken(VALUE, "|");
                POINT.registerType = NameUtils.afterFirstToken(VALUE, "|");
            }
            else
                POINT.registerName = VALUE;

            siteSubstancePoints.add(POINT);
        }
        else
            Err.error("Repeat of site|substance combination for " + POINT.toString());
        // Runs for duplicates too, so the returned object carries a calc even when it was not
        // stored.
        attachCalcs(POINT, PROP_FILE_KEY, VALUE, opcTypes);
        return POINT;
    }

    /**
     * The register name of a realtime line's value "REG|TYPE|directives": all of it when it has no pipe.
     */
    public String getRegisterName(String rhs) {
        return NameUtils.beforeFirstToken(rhs, "|");
    }

    /**
     * The TYPE part of "REG|TYPE|directives", as written; empty when there is none.
     */
    public String getRegisterType(String rhs) {
        // For "R1|FLOAT|SCALE:2" this gives "FLOAT"; for "R1" split yields one part, so the result
        // is empty.
        final String[] PARTS = rhs.split("\\|");
        return PARTS.length > 1 ? PARTS[1] : "";
    }

    public String getFileName() {
        return getSmartgasHomeInstance().realtimePropertiesFile(true);
    }

    /**
     * Values with no pipe get a NullCalc, so every introduced point ends with a non-null calc.
     */
    private void attachCalcs(AtSamplePointPropFileLine POINT, final String KEY, final String VALUE, OpcTypes opcTypes) {
        if (VALUE.indexOf('|') != -1)
            POINT.calc = reactToPropFileDirectives(KEY, VALUE, POINT, opcTypes);
        else
            POINT.calc = new NullCalc(KEY);
    }

    /**
     * Directives are matched with contains in a fixed order, so longer tokens must be tested
     * first: "LIMIT_CALC:" contains "CALC:", and "LIMIT_SCALE:" and "DUAL_SCALE:" both contain
     * "SCALE:". Swapping those checks would build the plain calc or scale instead.
     */
    private static String CALC_BOILER = "CALC:";
    private static String LIMIT_CALC_BOILER = "LIMIT_CALC:"; // allows you to do a calc then check the limit
    private static String LIMIT_SCALE_BOILER = "LIMIT_SCALE:"; // allows you to transform the engineering units, then check the limit
    private static String LIMIT_BOILER = "LIMIT:";
    private static String DUAL_SCALE_BOILER = "DUAL_SCALE:"; // allows you to specify a scale for auto and another for bag
    private static String SCALE_BOILER = "SCALE:"; // allows you to scale the format, like alarm active
    private static String ALARM_COMMS_DELAY_BOILER = "ALARM_COMMS_DELAY:"; // allows you to set how long to delay reporting an old value due to a problem in comms
    private static String HIDDEN_BOILER = "HIDDEN"; // marks the line as hidden
    private static String IGNORE_SPIKE_BOILER = "IGNORE_SPIKE"; // allows you to ignore a spike in this registers value, one that differs much from its prior value

    /**
     * Part 0 is the register and is skipped. Every other part that matches a directive, or a known
     * type when opcTypes is given, adds one to ct, and ct is compared with the pipe count. So
     * "R1|FLOAT|SCALE:2|HIDDEN" has 3 pipes and 3 recognised parts and passes, while an unknown
     * part leaves ct at 2 and prints a warning. Unrecognised parts are otherwise ignored, and the
     * composite is returned even when empty.
     */
    CalcI reactToPropFileDirectives(final String KEY, final String VALUE, PropFileLine line, OpcTypes opcTypes) {
        final CompositeCalc COMPOSITE = new CompositeCalc();
        int ct = 0;
        final int N_PIPES = NameUtils.charCount('|', VALUE);
        // split drops trailing empty strings, so "R1|" yields one part against one pipe and
        // triggers the warning.
        final String[] PARTS = VALUE.split("\\|");
        for (int ii = 1; ii < PARTS.length; ii++) {
            final String PART = PARTS[ii];
            if (PART.contains(LIMIT_CALC_BOILER)) {
                COMPOSITE.add(ByFactorParseFactory.newLimitByFactorInstance(KEY, NameUtils.afterToken(PART, ":")));
                ct++;
            }
            else if (PART.contains(CALC_BOILER)) {
                COMPOSITE.add(ByFactorParseFactory.newByFactorInstance(KEY, NameUtils.afterToken(PART, ":")));
                ct++;
            }
            else if (PART.contains(LIMIT_SCALE_BOILER)) {
                final String scaleMathString = NameUtils.afterToken(PART, ":");
                COMPOSITE.add(ScaleParseFactory.newLimitScaleInstance(KEY, scaleMathString));
                ct++;
            }
            else if (PART.contains(DUAL_SCALE_BOILER)) {
                final String scaleMathString = NameUtils.afterToken(PART, ":");
                COMPOSITE.add(ScaleParseFactory.newDualScaleInstance(KEY, scaleMathString));
                ct++;
            }
            else if (PART.contains(SCALE_BOILER)) {
                COMPOSITE.add(ScaleParseFactory.newScaleInstance(KEY, NameUtils.afterToken(PART, ":")));
                ct++;
            }
            else if (PART.contains(LIMIT_BOILER)) {
                final String LIMIT_EXPR = NameUtils.afterToken(PART, ":");
                Err.pr("After LIMIT: <"+LIMIT_EXPR+">");
                COMPOSITE.add(LimitParseFactory.newLimitInstance(KEY, LIMIT_EXPR));
                ct++;
            }
            else if (PART.contains(ALARM_COMMS_DELAY_BOILER)) {
                final String seconds = NameUtils.afterToken(PART, ":");
                // parseInt throws NumberFormatException for a non-integer delay, which propagates
                // out of introduceKey.
                line.alarmCommsDelaySeconds = Integer.parseInt(seconds);
                ct++;
            }
            else if (PART.contains(HIDDEN_BOILER)) {
                Err.pr("hidden key: " + KEY);
                line.setHidden(true);
                ct++;
            }
            else if (PART.contains(IGNORE_SPIKE_BOILER)) {
                COMPOSITE.add(new IgnoreSpike(KEY));
                ct++;
            }
            else if (opcTypes != null && opcTypes.isKnownType(PART)) {
                ct++;
            }
        }
        if (ct != N_PIPES)
            Err.pr("WARNING, Misunderstood line key (2): " + KEY + ", value: " + VALUE + " in file: " + getSmartgasHomeInstance().realtimePropertiesFile(true));
        return COMPOSITE;
    }


    /**
     * Returns the first line whose register name matches exactly, or null without any logging.
     */
    public PropFileLineI getGasPoint(String registerName) {
        PropFileLine POINT = null;
        for (int ii=0; ii<siteSubstancePoints.size(); ii++) {
            PropFileLine pt = siteSubstancePoints.get(ii);
            if (pt.registerName.equals(registerName)) {
                POINT = pt;
                break;
            }
        }

        return POINT;
    }

    /**
     * On a miss it logs every available point and substance pair to help spot a misspelt name,
     * then returns null.
     */
    public AtSamplePointPropFileLine getGasPoint(String samplePointName, String substanceName) {
        AtSamplePointPropFileLine POINT = null;
        for (int ii=0; ii<siteSubstancePoints.size(); ii++) {
            AtSamplePointPropFileLine pt = siteSubstancePoints.get(ii);
            if (pt.samplePointName.equals(samplePointName) && pt.substanceName.equals(substanceName)) {
                POINT = pt;
                break;
            }
        }
        if (POINT == null) {
            Err.pr("Could not find a meta line for " + samplePointName + ", " + substanceName + ". What have to choose from:");
            for (int ii=0; ii<siteSubstancePoints.size(); ii++) {
                AtSamplePointPropFileLine pt = siteSubstancePoints.get(ii);
                Err.pr("samplePointName: " + pt.samplePointName + ", substanceName: " + pt.substanceName);
            }
        }

        return POINT;
    }

    /**
     * To be called when about to wrap the points up for a client
     */
    public SPInfosDOI assembleSamplePoints(GasSourceTypeI gasSourceType) {
        final SPInfosDOI SAMPLE_POINTS = SPInfosReqDO.newInstance(gasSourceType);
        Assert.isFalse(siteSubstancePoints.isEmpty(), "Have not introduced any keys");
        for (int ii=0; ii<siteSubstancePoints.size(); ii++) {
            AtSamplePointPropFileLine p1 = siteSubstancePoints.get(ii);
            if (p1 == null) {
                Print.prList(siteSubstancePoints, "Got a null point");
                Err.error();
            }
            SPInfoDOI existingSamplePoint = null;
            // Looks for an already-built point with this name so that all substances of one sample
            // point land in the same object.
            for (int jj=0; jj<SAMPLE_POINTS.size(); jj++) {
                SPInfoDOI sp = SAMPLE_POINTS.get(jj);
                if (p1.samplePointName.equals(sp.getName())) {
                    existingSamplePoint = sp;
                    break;
                }
            }
            if (existingSamplePoint == null) {
                // False only for the bag-sampling and calibration-validating item names, true for
                // every other point.
                final boolean NOT_CALIBRATION_OR_CHECK_GAS = !p1.samplePointName.equals(TubeBundleKeys.BAG_SAMPLING_ITEM_NAME) &&  !p1.samplePointName.equals(TubeBundleKeys.CALIBRATION_VALIDATING_ITEM_NAME);

                // With a comparator the point also gets its group name and attributes, looked up
                // by sample point name; otherwise a plain point is built.
                if (groupOrderComparator != null) {
                    final String GROUP_NAME = groupOrderComparator.getGroupName(p1.samplePointName);
                    PointAttributesI pointAttributes = groupOrderComparator.getPointAttributes(p1.samplePointName);
                    existingSamplePoint = GroupedSPInfoReqDO.newInstance(p1.samplePointName, p1.gasSourceType, GROUP_NAME, pointAttributes, NOT_CALIBRATION_OR_CHECK_GAS);
                    SAMPLE_POINTS.add(existingSamplePoint);
                }
                else {
                    existingSamplePoint = SPInfoReqDO.newInstance(p1.samplePointName, p1.gasSourceType, NOT_CALIBRATION_OR_CHECK_GAS);
                    SAMPLE_POINTS.add(existingSamplePoint);
                }
            }
            // A substance name repeated within one sample point fails this assertion.
            Assert.isTrue(existingSamplePoint.findSubstanceNamed(p1.substanceName) == null, "Already have a substance named <"+p1.substanceName+"> in <"+existingSamplePoint+">");

            existingSamplePoint.add(domainFactory.newSimpleSubstance(p1.substanceName, p1.isHidden()));
        }
        // Sorting happens after all points are added; without a comparator points keep the order
        // in which their first line was introduced.
        if (groupOrderComparator != null)
            SAMPLE_POINTS.sort(groupOrderComparator);
        return SAMPLE_POINTS;
    }
}
