/*
 * Starts a server that polls registers on a timer and logs what it reads. main builds a
 * PropertiesHelper for the home, and the constructor loads that home's property files and turns
 * each realtime line into an entry of points. openDataStore then connects a store, and
 * connectRegisters sets registerIO and receiver. A Timer then calls poll repeatedly. poll needs
 * points, registerIO and receiver, so the constructor and connectRegisters must both run before
 * the first poll.
 */
package com.jalrovel.server.business;

import com.jalrovel.common.gas.MetricCalculatorFactory;
import com.jalrovel.server.store.SmartgasMemoryDatastoreFactory;
import com.jalrovel.server.store.SmartgasServerDatastoreFactory;
import com.jalrovel.server.store.orm.SmartgasDemoDataFactory;
import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.server.store.JEasyRegisterIO;
import com.obrenex.alarmer.server.store.LoggerSubstanceReceiver;
import com.obrenex.alarmer.server.store.OdenseRegisterIO;
import com.obrenex.alarmer.server.store.OpcTypes;
import com.obrenex.alarmer.server.store.ParseUtils;
import com.obrenex.alarmer.server.store.SubstanceSample;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.common.store.ServerDataStoreFactoryI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.Utils;
import com.obrenex.server.store.CompositeFakeSubstitute;
import com.obrenex.server.store.FakeBlowbacks;
import com.obrenex.server.store.FakeCylinderFill;
import com.obrenex.server.store.FakeInHouse;
import com.obrenex.server.store.FakeRegisterSubstitute;
import com.obrenex.server.store.FakeSystemFaults;
import com.obrenex.server.store.RegisterIO;
import com.obrenex.server.store.RegisterReading;
import com.obrenex.server.store.SystemFaultEnum;
import com.obrenex.server.store.SystemFaultMetaInfo;
import com.obrenex.server.store.TimerTaskLock;
import com.obrenex.server.store.TubeBundleKeys;
import com.obrenex.server.store.TubeBundleProperties;
import dk.opi.io.opc.opcclient.OpcClientApi;
import javafish.clients.opc.JOpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Starts SC-Server on its home: loads and checks the home's files, opens the data store, then
 * every Update_Rate ms reads each realtime point's register and writes its converted value to
 * sc-s_register_reads.log, until stopped.
 */
public class ServerStart {
    /**
     * Passed unchanged as the last timing argument to whichever register I/O connectRegisters
     * builds, for either client.
     */
    private static final int CONFIRM_SLEEP_MS = 100;

    /**
     * Package-private so that main can read Update_Rate through it when scheduling the timer.
     */
    final PropertiesHelper propertiesHelper;
    private final SmartgasHome smartgasHome;
    /**
     * One entry per key of the realtime properties, in keySet order; poll reads the registers in
     * this order each round.
     */
    private final List<AtSamplePointPropFileLine> points = new ArrayList<AtSamplePointPropFileLine>();
    /**
     * Filled in the constructor with one entry per system fault line, each tagged with the faults
     * file name.
     */
    private final SystemFaultMetaInfo systemFaults = new SystemFaultMetaInfo();
    /**
     * Passed to ParseUtils.parseServerFrom in poll to turn each sample into a domain value.
     */
    private final AllSubstancesI allSubstances = MetricCalculatorFactory.newQuickInstance().newAllGasesInstance();
    /**
     * Null until connectRegisters runs; poll reads every register through it.
     */
    private RegisterIO registerIO;
    /**
     * Null until connectRegisters runs; poll gives it the start time and each round's values.
     */
    private LoggerSubstanceReceiver receiver;

    public static void main(String[] args) {
        // Carries the home string and whether the platform is Unix, both passed on to the
        // PropertiesHelper.
        SmartgasHome.SmartgasHomeStrRes homeStr = SmartgasHome.createSmartgasHomeStr();
        final ServerStart server = new ServerStart(new PropertiesHelper(homeStr.homeStr, SmartgasHome.getEtcDirectory(),
                new OpcTypes(), DomainSession.getDomainFactoryInstance(), homeStr.onUnix));
        // The returned store is not kept; the call only opens and connects the store before any
        // register is read.
        server.openDataStore();
        server.connectRegisters();
        // Integer.parseInt throws if Update_Rate is blank or not a number, before anything is
        // scheduled. Timer.schedule with a period runs poll at once and then with fixed delay: for
        // 5000, about 5 s after each run starts, a late run pushing later ones back. new Timer
        // starts a non-daemon thread, so the process keeps running after main returns.
        new Timer("Register reads").schedule(new TimerTask() {
            public void run() {
                server.poll();
            }
        }, 0, Integer.parseInt(server.propertiesHelper.getGeneralProperty(OpcClientDomain.UPDATE_RATE_PROPERTY_KEY)));
    }

    /**
     * Loads the general, realtime, system fault and (when the gas source switches tubes) tube
     * bundle files of the home that propertiesHelper was made with.
     */
    ServerStart(PropertiesHelper propertiesHelper) {
        this.propertiesHelper = propertiesHelper;
        // Loaded first, before the home, the meta and the source type are taken from the helper
        // below.
        propertiesHelper.loadProperties();
        smartgasHome = (SmartgasHome) propertiesHelper.getSmartgasHome();

        Properties realtime = smartgasHome.loadOrderedProperties(smartgasHome.realtimePropertiesFile(true),
                smartgasHome.realtimePropertiesFile(false), false, "it names the registers to read");
        // Stored on the helper so that connectRegisters builds its register group from this same
        // set of lines.
        propertiesHelper.setRealtimeProperties(realtime);
        SiteSubstanceMetaInfo meta = (SiteSubstanceMetaInfo) propertiesHelper.getMeta();
        // Each key and value goes through the meta, with the gas source type, and the line it
        // returns becomes one polled point.
        for (Object key : realtime.keySet()) {
            points.add(meta.introduceKey((String) key, realtime.getProperty((String) key), propertiesHelper.getSourceType()));
        }

        String faultsFile = smartgasHome.systemFaultsPropertiesFile(true);
        Properties faults = smartgasHome.loadOrderedProperties(faultsFile, faultsFile, true, null);
        // A null result is skipped, leaving no system fault keys registered.
        if (faults != null) {
            for (Object key : faults.keySet()) {
                // Each fault key is added to SystemFaultEnum and also to systemFaults, with the
                // file it came from.
                SystemFaultEnum.addNewKey((String) key);
                systemFaults.introduceKey((String) key, faults.getProperty((String) key), faultsFile);
            }
        }

        // The tube bundle file is only read for source types that include tube switching; the
        // loaded bundle is used only for the compliance check and is not kept.
        if (GasSourceType.includesTBSwitching(propertiesHelper.getSourceType())) {
            String tubeBundleFile = smartgasHome.tubeBundlePropertiesFile(true);
            TubeBundleProperties tubeBundle = new TubeBundleProperties();
            tubeBundle.tubeBundleProperties = smartgasHome.loadOrderedProperties(tubeBundleFile, tubeBundleFile, true,
                    "the gas source switches tubes");
            TubeBundleKeys.checkTubeBundlePropertiesCompliance(tubeBundle, tubeBundleFile);
        }
    }

    /**
     * With Simulation_File set, that SimuDB is imported into the in-memory store; otherwise the
     * Cayenne store of cayenne.xml is used. The store is connected by its first transaction.
     */
    EntityManagedDataStore openDataStore() {
        String simulationFile = propertiesHelper.getGeneralProperty(OpcClientDomain.SIMULATION_FILE_PROPERTY_KEY);
        ServerDataStoreFactoryI factory;
        // No Simulation_File (blank) means the Cayenne server store; any other value names a
        // SimuDB file to import.
        if (Utils.isBlank(simulationFile)) {
            factory = SmartgasServerDatastoreFactory.getNonApplicationInstance();
        } else {
            // Two_Thresholds true gives 2, otherwise 3. For example, a false value loads the
            // SimuDB with 3 thresholds per point.
            int numThresholds = propertiesHelper.getObjectBooleanServerProperty(OpcClientDomain.TWO_THRESHOLDS_PROPERTY_KEY,
                    null, false).getValue() ? 2 : 3;
            factory = SmartgasMemoryDatastoreFactory.getSingleInstance(
                    new SmartgasDemoDataFactory().getInstanceFromExternalFile(simulationFile, numThresholds));
        }
        EntityManagedDataStore store = (EntityManagedDataStore) factory.getDataStore(ConnectionTypeEnum.ALWAYS);
        store.startTx("Connect");
        store.commitTx();
        return store;
    }

    /**
     * The register I/O that Opc_Client names (JEasy unless it says Odense), with the fake
     * substitutes, and one register group of all the realtime lines.
     */
    void connectRegisters() {
        String client = propertiesHelper.getGeneralProperty(OpcClientDomain.OPC_CLIENT_PROPERTY_KEY);
        String host = propertiesHelper.getGeneralProperty(OpcClientDomain.OPC_HOST_NAME_PROPERTY_KEY);
        String server = propertiesHelper.getGeneralProperty(OpcClientDomain.OPC_SERVER_NAME_PROPERTY_KEY);
        SiteSubstanceMetaInfo parser = (SiteSubstanceMetaInfo) propertiesHelper.getMeta();
        // The same composite of four fake substitutes goes to either register I/O.
        FakeRegisterSubstitute fakes = new CompositeFakeSubstitute(Arrays.<FakeRegisterSubstitute>asList(
                new FakeBlowbacks(), new FakeCylinderFill(), new FakeInHouse(), new FakeSystemFaults()));
        String realtimeFile = smartgasHome.realtimePropertiesFile(true);
        // The match is exact and case-sensitive; any other value, or a missing one, selects JEasy.
        if ("Odense".equals(client)) {
            registerIO = new OdenseRegisterIO(new OpcClientApi(host, server), parser, fakes, realtimeFile, CONFIRM_SLEEP_MS, new OpcTypes());
        } else {
            registerIO = new JEasyRegisterIO(new JOpc(host, server, "SC-Server"), server, parser, fakes, realtimeFile, CONFIRM_SLEEP_MS);
        }
        // One group named Realtime, built from the realtime properties the constructor stored on
        // the helper.
        registerIO.createRegisterGroup(propertiesHelper.getRealtimeProperties(), "Realtime");
        // The receiver writes to the home's log file.
        receiver = new LoggerSubstanceReceiver(new SeaLogger(smartgasHome.logFile(true)));
    }

    /**
     * Reads every realtime point once, converts each value through its point's calc chain and
     * hands them all to the receiver; a register that cannot be read gives an in-error sample.
     */
    void poll() {
        // Holding the TimerTaskLock class object keeps a round from overlapping any other code
        // that locks on it.
        synchronized (TimerTaskLock.class) {
            // One timestamp serves as the round's start time and as the capture time of every
            // sample in it.
            Date now = new Date();
            receiver.setItemsStartReadTime(now);
            List<SubstanceAtPointValueI> values = new ArrayList<SubstanceAtPointValueI>();
            for (AtSamplePointPropFileLine point : points) {
                // Read by the point's logical key name; whether the read failed is judged by
                // isValueOkay.
                RegisterReading reading = registerIO.readRegister(point.getLogicalKeyName(), true);
                boolean inError = !reading.isValueOkay();
                // The id joins point and substance with a comma; point P1 with substance
                // Carbon_Monoxide gives "P1,Carbon_Monoxide". The reading properties carry the
                // error flag.
                SubstanceSample sample = receiver.createNamedGasSample(point.samplePointName + "," + point.substanceName,
                        point.substanceName, now, DomainSession.getDomainFactoryInstance().newReadingProperties(inError), null);
                // An in-error sample is passed on without a value being set; only good readings go
                // through the point's calc chain.
                if (!inError) {
                    sample.setPointSubstanceValue(point.getCalc().execute(reading));
                }
                // Every point contributes one value, failed or not, so the list always matches
                // points in size and order.
                values.add(ParseUtils.parseServerFrom(sample, allSubstances, DomainSession.getValueAtTimeFactoryInstance()));
            }
            // The whole round is handed over in one call, after all registers have been read.
            receiver.acceptRealtimeSubstanceValues(values, 0);
        }
    }
}
