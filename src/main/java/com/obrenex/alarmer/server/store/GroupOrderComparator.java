/*
 * Parses a list of pipe-separated group-order lines into two maps keyed by the text before the
 * first pipe: one maps to the group name, the other to point attributes made from the line's
 * position. The extra directives on each line then set flags and values on those attributes. As a
 * comparator it orders SPInfoReqDO objects by the order value of the attributes stored under their
 * names, and the getters let other code read the group and attributes parsed for a key.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.serviceobjects.SPInfoReqDO;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupOrderComparator implements Comparator
{
    /**
     * Maps each key to attributes created from that key's line index; a key repeated in the list
     * keeps only its last line, in both maps.
     */
    private Map<String, PointAttributesI> orderedMap = new HashMap<String, PointAttributesI>();
    private Map<String, String> groupMap = new HashMap<String, String>();
	private final String realtimePropertiesFile;
    private final DomainFactoryI domainFactory;

    public GroupOrderComparator(List<String> aGroupOrderList,
                                String aRealtimePropertiesFile, DomainFactoryI aDomainFactory)
    {
        Assert.notNull(aGroupOrderList, "No groupOrderList");
        domainFactory = aDomainFactory;
        // set before parsing so that warnings can name the file
        realtimePropertiesFile = aRealtimePropertiesFile;
        // Example: the line at index 3, "A|Pumps|NOT_MAP", stores key A, group Pumps, and
        // attributes built from index 3 with notMap set.
        for (int ii = 0; ii < aGroupOrderList.size(); ii++) {
            String line = aGroupOrderList.get(ii);
            String key = NameUtils.beforeFirstToken(line, "|");
            PointAttributesI attrs;
            attrs = domainFactory.newPointAttributes(ii);
            orderedMap.put(key, attrs);

            String group = NameUtils.secondTok(line, "|");
            groupMap.put(key, group);
            reactToPropFileDirectives(key, line, attrs);
        }
    } // end constructor GroupOrderComparator()

    private static String DIAMETER_BOILER = "|UPCAST_DIAMETER:";
    private static String TEMPERATURE_BOILER = "|UPCAST_TEMPERATURE:";
    private static String NOT_MAP_BOILER = "|NOT_MAP";
    private static String NOT_DASHBOARD_BOILER = "|NOT_DASHBOARD";
    private static String AUTO_CREATE_MAP_POINT_BOILER = "|AUTO_CREATE_MAP_POINT";
    private static String DISPLAY_NAME_BOILER = "|DISPLAY_NAME:";
    /**
     * Each directive is searched for anywhere in the line and counted once; value directives take
     * the text after the colon up to the next pipe.
     */
    void reactToPropFileDirectives(String key, String line, PointAttributesI attrs)
    {
        int countOfExtraInfo = 0;
        int countOfPipe = NameUtils.charCount('|', line);
        int offset;
        offset = line.indexOf(DIAMETER_BOILER);
        if (offset != -1) {
            attrs.setUpcastDiameter(Utils.createBigDecimal(
                    NameUtils.beforeTok(line.substring(offset + DIAMETER_BOILER.length()), "|"), 12));
            countOfExtraInfo++;
        }

        offset = line.indexOf(TEMPERATURE_BOILER);
        if (offset != -1) {
            attrs.setUpcastTemperature(Utils.createBigDecimal(
                    NameUtils.beforeTok(line.substring(offset + TEMPERATURE_BOILER.length()),
                            "|"), 12));
            countOfExtraInfo++;
        }

        offset = line.indexOf(NOT_MAP_BOILER);
        if (offset != -1) {
            attrs.setNotMap(true);
            countOfExtraInfo++;
        }
        offset = line.indexOf(NOT_DASHBOARD_BOILER);
        if (offset != -1) {
            attrs.setNotDashboard(true);
            countOfExtraInfo++;
        }
        offset = line.indexOf(AUTO_CREATE_MAP_POINT_BOILER);
        if (offset != -1) {
            attrs.setAutoCreateMapPoint(true);
            countOfExtraInfo++;
        }
        offset = line.indexOf(DISPLAY_NAME_BOILER);
        if (offset != -1) {
            attrs.setDisplayName(
                    NameUtils.beforeTok(line.substring(offset + DISPLAY_NAME_BOILER.length()), "|"));
            countOfExtraInfo++;
        }
        // The first pipe separates key from group and each directive adds one more pipe, so
        // "A|Pumps|NOT_MAP|NOT_DASHBOARD" has three pipes and two directives and passes; an
        // unknown directive leaves the count short and only triggers a warning.
        if (countOfExtraInfo != countOfPipe - 1)	{// using boilers
            Err.pr("WARNING, Misunderstood line key (1): " + key + ", value: " + line +
                    " in file: " + realtimePropertiesFile);
        }
    } // end reactToPropFileDirectives()

    public String getGroupName(String keyName)
    {
        return groupMap.get(keyName);
    }

    public PointAttributesI getPointAttributes(String keyName)
    {
        return orderedMap.get(keyName);
    }

    /**
     * Both names must have lines in the group-order list, because their attributes are read
     * without a null check; the ordering follows the attributes' order values.
     */
    public int compare(Object o1, Object o2) {
        SPInfoReqDO s1 = (SPInfoReqDO) o1;
        SPInfoReqDO s2 = (SPInfoReqDO) o2;
        Assert.notNull(s1, "No s1");
        Assert.notNull(s2, "No s2");
        PointAttributesI attrs1 = orderedMap.get(s1.getName());
        PointAttributesI attrs2 = orderedMap.get(s2.getName());
        return Utils.compareTo(attrs1.getOrderIncr(), attrs2.getOrderIncr());
    }

}
