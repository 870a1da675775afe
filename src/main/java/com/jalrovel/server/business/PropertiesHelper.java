/*
 * Loads and holds a server's configuration. A constructor builds the site meta info and binds its
 * home object to a Homes instance. loadProperties then reads the general properties file, checks
 * its keys against OpcClientDomain, sets the gas source type and, when a group order list exists,
 * builds the group order comparator. loadProperties must run first: before it, getSourceType
 * returns null and general property lookups throw NullPointerException. Realtime properties are
 * supplied separately through setRealtimeProperties.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.PropertiesHelperI;
import com.obrenex.alarmer.common.domain.SiteSubstanceMetaInfoI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.server.store.GeneralProperties;
import com.obrenex.alarmer.server.store.GroupOrderComparator;
import com.obrenex.alarmer.server.store.Homes;
import com.obrenex.alarmer.server.store.OpcTypes;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.ObjectBoolean;
import com.obrenex.server.tube.domain.SmartgasHomeI;

import java.util.List;
import java.util.Properties;

public class PropertiesHelper implements PropertiesHelperI {
    private final DomainFactoryI domainFactory;
    private GasSourceTypeI sourceType;

    private GeneralProperties generalProperties;

    private final Homes homes;

    private  final SiteSubstanceMetaInfo meta;

    private Properties realtimeProperties;

    private SmartgasHome smartgasHome;

    public PropertiesHelper(Homes homes,
                            OpcTypes types,
                            DomainFactoryI domainFactory) {
        this.homes = homes;
        meta = new SiteSubstanceMetaInfo(types);
        this.domainFactory = domainFactory;
        // The home object comes from the meta info and is bound to the same Homes that getHomes
        // returns.
        smartgasHome = meta.getSmartgasHomeConcreteInstance();
        smartgasHome.setHomes(homes);
    }

     public PropertiesHelper(String homeDirectory, OpcTypes types, DomainFactoryI domainFactory, boolean onUnix) {
        this(Homes.newInstance(homeDirectory, onUnix), types, domainFactory);
    }

    public static String saneDirectoryName(String x) {
        return Utils.deDuplicateParticChar(Utils.unixStyle(x), '/').toString();
    }

    public PropertiesHelper(String homeDirectory, String etcDirectory, OpcTypes types, DomainFactoryI domainFactory, boolean onUnix) {
        this(Homes.newInstance(homeDirectory, etcDirectory,  onUnix), types, domainFactory);
    }

    public void loadProperties() {
        // This realtime file name is used only as an argument to the group order comparator below.
        String realtimePropertiesFileName = smartgasHome.realtimePropertiesFile(true);
            // The general file path from this home is passed together with the meta home's path
            // built with false, and the message states that the general file is mandatory.
            generalProperties = new GeneralProperties(smartgasHome.loadUsualProperties(
                smartgasHome.generalPropertiesFile(true),
                meta.getSmartgasHomeConcreteInstance().generalPropertiesFile(false), true, "General properties file is mandatory"
        ));

        // The keys are checked against the configuration list before any of them is read.
        OpcClientDomain.checkGeneralPropertiesCompliance(generalProperties,smartgasHome.generalPropertiesFile(true));

        Err.pr("General Properties server has loaded:");
        Print.prMap(generalProperties.getProperties());

        {
            String x = generalProperties.get(OpcClientDomain.GAS_SOURCE_PROPERTY_KEY);
            // A blank value covers both an absent key and an empty one, and the allowed source
            // types are printed before the error is reported.
            if (Utils.isBlank(x)) {
                Print.prList(GasSourceType.getCurrentPossibilities(), "Need to set it to one of these");
                Err.error("Need to have a Gas_Source in the general properties file");
            }
            sourceType = GasSourceType.fromString(x);
        }

        {
            // If loadList returns null, meta.groupOrderComparator is left as it was and only a
            // notice is printed.
            List l = smartgasHome.loadList(smartgasHome.groupOrderFile(true), smartgasHome.groupOrderFile(false), false);
            if (l != null) {
                meta.groupOrderComparator = new GroupOrderComparator(l, realtimePropertiesFileName, domainFactory);
            } else {
                Err.pr("No ordering of sample points will be done. Also no way to pick up attributes");
            }
        }
    }

    public String getGeneralProperty(String name) {
        return generalProperties.getProperty(name);
    }

    public GasSourceTypeI getSourceType() {
        return sourceType;
    }

    public SiteSubstanceMetaInfoI getMeta() {
        return meta;
    }

    public Homes getHomes() {
        return homes;
    }

    public void setRealtimeProperties(Properties realtimeProperties) {
        this.realtimeProperties = realtimeProperties;

        // Each key is cast to String, so a key of another type throws ClassCastException. A key
        // containing lower-case "tube" fails the assertion, but the properties have already been
        // stored by then.
        for (Object k : realtimeProperties.keySet()) {
            Assert.isFalse(((String) k).contains("tube"),
                    "A realtime property key has \"tube\" in it: <" + k + ">");
        }
    }

    public Properties getRealtimeProperties() {
        return realtimeProperties;
    }

    public SmartgasHomeI getSmartgasHome() {
        return smartgasHome;
    }

    ObjectBoolean getObjectBooleanServerProperty(String name, String errorIfAbsent, boolean defaultIfAbsent) {
        String generalValue = getGeneralPropertyValue(name);
        if (errorIfAbsent != null) {
            Assert.isFalse(generalValue == null, errorIfAbsent);
        }

        // Only an exact "True" yields true, so "true" or "yes" yield false. An absent value yields
        // defaultIfAbsent, unless errorIfAbsent is non-null, in which case the assertion above
        // reports it first.
        ObjectBoolean o = generalValue != null ? ObjectBoolean.getInstance(generalValue.equals(OpcClientDomain.TRUE)) :
                ObjectBoolean.getInstance(defaultIfAbsent);
        return o;
    }

    boolean isGeneralPropertySet(String key) {
        // Blank values count as not set, so a key that is present with an empty value returns
        // false.
        return !Utils.isBlank(getGeneralProperty(key));
    }

    public final String getGeneralPropertyValue(String name) {
        return getGeneralProperty(name);
    }

    public GeneralProperties getGeneralProperties() {
        return generalProperties;
    }

    // cached value.
    private Integer uniqueLockNumber = null;

    /**
     * @see OpcClientDomain#UNIQUE_SEQUENCE_LOCK_NUMBER_ITEM_NAME
     */
     public Integer getUniqueLockNumber() {
        // The first call reads, checks and caches the value, and later calls return the cached
        // value without reading again, so a later change to the general property is not seen. Only
        // "1" or "2" pass the check, so "2" caches the value 2.
        Integer ret;
        if (uniqueLockNumber == null) {
            String s = getGeneralProperty(OpcClientDomain.UNIQUE_SEQUENCE_LOCK_NUMBER_ITEM_NAME);
            if (s != null) {
                Assert.isTrue(s.equals("1") || s.equals("2"), "Unique_Sequence_Lock_Number property needs " +
                        "to be either 1 or 2, got: <" + s + ">");
            } else {
                Err.error("For T/B need to put in the property: " + OpcClientDomain.UNIQUE_SEQUENCE_LOCK_NUMBER_ITEM_NAME
                        + ", and its value needs to be either 1 or 2, and unique to the Server");
            }
            uniqueLockNumber = Integer.parseInt(s);
            ret = uniqueLockNumber;
        } else {
            ret = uniqueLockNumber;
        }
        return ret;
    }
}
