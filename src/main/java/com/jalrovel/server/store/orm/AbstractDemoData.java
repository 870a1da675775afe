/*
 * Builds in-memory demo data for the alarm server from a SimuDB description and serves it back
 * through the TestDataI getters. Before population, a subclass constructor must set simuDB, and
 * either setNumThresholds or the subclass must set performanceFactory and gasMetricsInfo.
 * doPopulation then turns each SimuMapPoint into a map point with its sample point, metrics and
 * gas points, and adds a fixed set of users, authorities and one TARPS entry. All results go into
 * the package-visible lists below, and the getters return those lists directly, so callers and
 * subclasses share and can change the same lists. Population only appends, so calling doPopulation
 * twice duplicates every entry.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.common.gas.GasMetricsInfo;
import com.jalrovel.server.objects.memory.MockAuthority;
import com.jalrovel.server.objects.memory.MockGasPoint;
import com.jalrovel.server.objects.memory.MockMapPoint;
import com.jalrovel.server.objects.memory.MockMetric;
import com.jalrovel.server.objects.memory.MockSamplePoint;
import com.jalrovel.server.objects.memory.MockTarps;
import com.jalrovel.server.objects.memory.MockUser;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.SimuMapPoint;
import com.obrenex.alarmer.common.domain.TestDataI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.ErrorLogI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MapImageI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.RedundantReadingI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.SupersededMapImageI;
import com.obrenex.alarmer.common.domain.objects.TarpsI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base test data for demo and for test.
 *
 */
public abstract class AbstractDemoData implements TestDataI, Serializable {
    /**
     * Fetched once when the instance is constructed; both setNumThresholds and ImportedDemoData
     * pass it to the performance holder they build.
     */
    final DangerColourSchemeFactoryI colourFactory = DomainSession.getDangerColourSchemeFactoryInstance();
    PerformanceInfoHolderI performanceFactory;
    /**
     * Null until setNumThresholds runs or a subclass sets it; createMetricsForMapPoint looks up
     * metric templates through it, so it must be set before doPopulation.
     */
    GasMetricsInfo gasMetricsInfo;

    /**
     * Leaves simuDB and both factories unset; subclasses and setNumThresholds fill them in.
     */
    public AbstractDemoData() {
    }

    /**
     * Only a value of exactly 2 turns on the two-threshold flag of the new holder; 0, 1 or 3 all
     * pass false. Each call replaces any earlier holder and metrics info, so it must run before
     * doPopulation for metrics to follow the chosen setting.
     */
    @Override
    public void setNumThresholds(int numThresholds) {
        performanceFactory = DomainSession.getDomainFactoryInstance().newTestPerformanceInfoHolder(numThresholds == 2, "GG_RT_DemoData", colourFactory);
        gasMetricsInfo = new GasMetricsInfo(performanceFactory);
    }

    /**
     * Source description of the points to build; set by subclass constructors, read by
     * doPopulation and returned by getSimuDB.
     */
    SimuDB simuDB;

    /**
     * This class fills only map points, sample points, gas points, metrics, users, authorities and
     * tarps. The other lists stay empty unless a subclass adds to them.
     */
    List<SamplePointI> newSamplePoints = new ArrayList<SamplePointI>();
    List<GasPointI> newGasPoints = new ArrayList<GasPointI>();
    List<ReadingI> newReadings = new ArrayList<ReadingI>();
    List<RedundantReadingI> newTenMinutelyReadings = new ArrayList<RedundantReadingI>();
    List<RedundantReadingI> newHourlyReadings = new ArrayList<RedundantReadingI>();
    List<RedundantReadingI> newDailyReadings = new ArrayList<RedundantReadingI>();
    List<MapPointI> newMapPoints = new ArrayList<MapPointI>();
    List<MapImageI> newMapImages = new ArrayList<MapImageI>();
    List<SupersededMapImageI> newSupersededMapImages = new ArrayList<SupersededMapImageI>();
    List<MetricI> newMetrics = new ArrayList<MetricI>();
    List<ThresholdChangeI> newThresholdChanges = new ArrayList<ThresholdChangeI>();
    List<AlarmI> newAlarms = new ArrayList<AlarmI>();
    List<AlarmInputValueI> newAlarmInputValues = new ArrayList<AlarmInputValueI>();
    List<SupersededAlarmI> newSupersededAlarms = new ArrayList<SupersededAlarmI>();
    List<MaintenanceI> newMaintenances = new ArrayList<MaintenanceI>();
    List<TarpsI> newTarps = new ArrayList<TarpsI>();
    List<UserI> newUsers = new ArrayList<UserI>();
    List<AuthorityI> newAuthorities = new ArrayList<AuthorityI>();
    List<ErrorLogI> newErrorLogs = new ArrayList<ErrorLogI>();
    List<RoleI> newRoles = new ArrayList<RoleI>();


    /**
     * Mine plan image path that the realtime subclasses store in their SimuDB; no code in this
     * class reads it.
     */
    static final String MINE_PLAN = "C:\\SMARTGAS-connect-Server\\map\\converted map.png";

    @Override
    public void doPopulation() {
        // The gas source type string is parsed once and the result is stamped on every sample
        // point; points are built first, then users, then tarps, and no step reads another step's
        // output.
        importMapPoints(GasSourceType.fromString(simuDB.getGasSourceTypeStr()), simuDB.getMapPoints());

        createUsers();
        createTarps();
    }

    /**
     * Handles the SimuMapPoints in list order, one map point each; an empty list adds nothing to
     * any list.
     */
    void importMapPoints(GasSourceTypeI gasSourceType, List<SimuMapPoint> mapPoints) {
        for (int i = 0; i < mapPoints.size(); i++) {
            SimuMapPoint simuMapPoint = mapPoints.get(i);
            // The gas display names are passed twice: unchanged as metricTypes and converted as
            // gasTypes. So with "Carbon Dioxide", the metric template is looked up under the
            // display name, while the gas point gets the converted physical form.
            MapPointI mapPointI = createPoint(simuMapPoint.getPhysicalName(), simuMapPoint.getDisplayName(), simuMapPoint.getX(), simuMapPoint.getY(),
                    simuMapPoint.getLabelX(), simuMapPoint.getLabelY(), simuMapPoint.getGasDisplayNames(),
                    convertToPhysical(simuMapPoint.getGasDisplayNames()), gasSourceType);
            newMapPoints.add(mapPointI);
            // The sample point is reached through the map point's own link, which createPoint has
            // asserted is set.
            newSamplePoints.add(mapPointI.getSamplePointI());

            // Logging only; nothing in this class adds readings to the gas points just built.
            showThatThereAreNoReadings(mapPointI.getSamplePointI());
        }
    }

    /**
     * For each gas point of the sample point, writes its reading count, the readings and its gas
     * name to the BACK_FILL note; no state is changed.
     */
    private void showThatThereAreNoReadings(SamplePointI samplePointI) {
        List<GasPointI> gasPointIs = samplePointI.getGasPointIs();
        Err.pr(AppNote.BACK_FILL, "Showing that there are no readings in sP: " + samplePointI);
        for (int i = 0; i < gasPointIs.size(); i++) {
            GasPointI gasPointI = gasPointIs.get(i);
            Err.pr(AppNote.BACK_FILL, "Num readings in " + gasPointI + " is " + gasPointI.getReadingIs().size());
            Err.pr(AppNote.BACK_FILL, "Its readings: " + Utils.stringifyList(gasPointI.getReadingIs()));
            Err.pr(AppNote.BACK_FILL, "Its gas: " + gasPointI.getGasName());
        }
    }

    /**
     * Returns a new list of the same size and order, with each name mapped through
     * NameUtils.spacesToUnderscores; the input list is left unchanged.
     */
    private static List<String> convertToPhysical(List<String> gasDisplayNames) {
        List<String> gasPhyNames = new ArrayList<String>();
        for (int i = 0; i < gasDisplayNames.size(); i++) {
            String displayName = gasDisplayNames.get(i);
            gasPhyNames.add(NameUtils.spacesToUnderscores(displayName));
        }
        return gasPhyNames;
    }

    /**
     * Sets the threshold-okayed flag on every metric linked to the given map point; a point with
     * no metrics is left as it is.
     */
    void okayThresholds(MapPointI mapPointI) {
        List<MetricI> metricIs = mapPointI.getMetricIs();
        for (int i = 0; i < metricIs.size(); i++) {
            metricIs.get(i).setThresholdOkayed(true);
        }
    }

    /**
     * Each name must be known to gasMetricsInfo. Per name, a new metric is built from that
     * template's default scorecard, tied to the map point and added to newMetrics.
     */
    private void createMetricsForMapPoint(List<String> metricTypes, MapPointI mapPointI) {
        for (int i = 0; i < metricTypes.size(); i++) {
            // The name here is a gas display name from importMapPoints, for example "Methane".
            String mT = metricTypes.get(i);
            SimpleMetricI dMetricI = gasMetricsInfo.getMetricByName(mT);
            MetricI metricI = new MockMetric(dMetricI.getDefaultScorecard());
            metricI.setMapPointI(mapPointI);
            newMetrics.add(metricI);
        }
    }

    /**
     * One gas point per name, tied to the sample point and added to newGasPoints.
     */
    private void createGasPointsForSamplePoint(List<String> gasTypes, SamplePointI samplePointI) {
        for (int i = 0; i < gasTypes.size(); i++) {
            String gasType = gasTypes.get(i);
            // The gas name set here is the converted physical form, and the sample point is linked
            // from the gas point's side.
            GasPointI gasPointI = new MockGasPoint();
            gasPointI.setGasName(gasType);
            gasPointI.setSamplePointI(samplePointI);
            newGasPoints.add(gasPointI);
        }
    }

    /**
     * Captured once, when the object is constructed; every map point built by createPoint gets
     * this time as its start time, not the time at which doPopulation runs.
     */
    private Date tempStartTime = new Date();

    /**
     * The sample point is named with the physical name and tagged with the integer form of the
     * source type. Metrics are built and linked to the map point before the sample point takes the
     * map point, and gas points are added afterwards; the assertion then checks that linking gave
     * the map point its sample point.
     */
    private MapPointI createPoint(String sampleName, String displayName, Float x, Float y, Float labelX, Float labelY,
                                  List<String> metricTypes, List<String> gasTypes, GasSourceTypeI gasSourceType) {
        MapPointI mapPointI = new MockMapPoint();
        SamplePointI samplePointI = new MockSamplePoint();
        samplePointI.setName(sampleName);
        samplePointI.setSourceType(gasSourceType.asInteger());
        mapPointI.setDisplayName(displayName);
        mapPointI.setStartTime(tempStartTime);
        mapPointI.setX(x);
        mapPointI.setY(y);
        mapPointI.setXLabel(labelX);
        mapPointI.setYLabel(labelY);
        // Reads gasMetricsInfo, so a NullPointerException follows if neither setNumThresholds nor
        // a subclass has set it.
        createMetricsForMapPoint(metricTypes, mapPointI);
        samplePointI.addToMapPointIs(mapPointI);

        createGasPointsForSamplePoint(gasTypes, samplePointI);
        Assert.notNull(mapPointI.getSamplePointI(), "map point supposed to have a sample point");

        return mapPointI;
    }

    /**
     * Adds one TARPS entry: levels one and two carry response steps, while level zero and level
     * three hold placeholder text.
     */
    void createTarps() {
        TarpsI tarpsI = new MockTarps();
        tarpsI.setZero("Will never be viewed");
        tarpsI.setOne(
                "Deputy to investigate and confirm the alarm. Inform him/her of the nature of the alarm and the trend at the relevant Monitoring Points.\n" +
                        "Notify the Undermanager of the incident.\n" +
                        "Duplicate of Alarm Response to Undermanager's Report Room at end of Shift (ie. Print Acknowledged/Maintained View)."
        );
        tarpsI.setTwo(
                "Notify the U/M and relevant Deputy of the nature of the alarm and trend at the relevant Monitoring Points.\n" +
                        "Request the Deputy to investigate and confirm the alarm.\n" +
                        "Notify Mine Manager Ventilation Officer if requested by the Undermanager.\n" +
                        "Duplicate of Alarm Response to U/M's Report Room at end of Shift (ie. Print Acknowledged/Maintained View)."
        );
        tarpsI.setThree("NO TARPS PROVIDED YET!");
        newTarps.add(tarpsI);
    }


    /*
     * User and Visitor are plain users; every other account is both a user and an administrator.
     */
    void createUsers() {
        // The same two authority constants registered here are the ones attached to the users
        // below.
        newAuthorities.add(MockAuthority.AUTH_USER);
        newAuthorities.add(MockAuthority.AUTH_ADMIN);
        // Ten users are added in this order, each stamped with the time createUsers runs.
        UserI userI = new MockUser("User", "User", "User", new Date());
        userI.addToAuthorityIs(MockAuthority.AUTH_USER);
        newUsers.add(userI);

        UserI visitor = new MockUser("Visitor", "Visitor", "Visitor", new Date());
        visitor.addToAuthorityIs(MockAuthority.AUTH_USER);
        newUsers.add(visitor);

        UserI admin = new MockUser("Admin", "Admin", "Admin", new Date());
        admin.addToAuthorityIs(MockAuthority.AUTH_USER);
        admin.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(admin);

        UserI developer = new MockUser("Developer", "Developer", "Developer", new Date());
        developer.addToAuthorityIs(MockAuthority.AUTH_USER);
        developer.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(developer);

        // The fallback account, as its description says; like the named accounts after it, it gets
        // both authorities.
        UserI guestW = new MockUser("Automatic", "BatchPistol", "Default user when none available", new Date());
        guestW.addToAuthorityIs(MockAuthority.AUTH_USER);
        guestW.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(guestW);

        UserI alan = new MockUser("Alan", "Brook", "Alan Brook", new Date());
        alan.addToAuthorityIs(MockAuthority.AUTH_USER);
        alan.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(alan);

        UserI beth = new MockUser("Beth", "Carrow", "Beth Carrow", new Date());
        beth.addToAuthorityIs(MockAuthority.AUTH_USER);
        beth.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(beth);

        UserI colin = new MockUser("Colin", "Dunmore", "Colin Dunmore", new Date());
        colin.addToAuthorityIs(MockAuthority.AUTH_USER);
        colin.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(colin);

        UserI dana = new MockUser("Dana", "Ellery", "Dana Ellery", new Date());
        dana.addToAuthorityIs(MockAuthority.AUTH_USER);
        dana.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(dana);

        UserI evan = new MockUser("Evan", "Fairley", "Evan Fairley", new Date());
        evan.addToAuthorityIs(MockAuthority.AUTH_USER);
        evan.addToAuthorityIs(MockAuthority.AUTH_ADMIN);
        newUsers.add(evan);
    }

    @Override
    public List<SamplePointI> getSamplePoints() {
        // Like the other list getters, returns the live list itself, so changes made through the
        // result show up in this object.
        return newSamplePoints;
    }

    @Override
    public List<GasPointI> getGasPoints() {
        return newGasPoints;
    }

    @Override
    public List<ReadingI> getReadings() {
        return newReadings;
    }

    @Override
    public List<RedundantReadingI> getTenMinutelyReadings() {
        return newTenMinutelyReadings;
    }

    @Override
    public List<RedundantReadingI> getHourlyReadings() {
        return newHourlyReadings;
    }

    @Override
    public List<RedundantReadingI> getDailyReadings() {
        return newDailyReadings;
    }

    @Override
    public List<MapPointI> getMapPoints() {
        return newMapPoints;
    }

    /**
     * Linear search in insertion order that returns the first map point whose display name equals
     * the argument. It returns null when none matches, when the list is empty or when displayName
     * is null.
     */
    @Override
    public MapPointI getMapPointByDisplayName(String displayName) {
        MapPointI found = null;
        for (int i = 0; i < newMapPoints.size(); i++) {
            MapPointI mapPointI = newMapPoints.get(i);
            if (mapPointI.getDisplayName().equals(displayName)) {
                found = mapPointI;
                break;
            }
        }
        return found;
    }

    /**
     * Subtracting the negative delta adds 431 to x; for x 1182.75 this gives 1613.75, the label x
     * that both realtime demo sets store for their first point.
     */
    Float calcXLabel(SimuMapPoint simuMapPoint) {
        float deltaX = -431f;
        return simuMapPoint.getX() - deltaX;
    }

    /**
     * Subtracts 271 from y; for y 1092.25 this gives 821.25, the first point's stored label y in
     * both realtime demo sets.
     */
    Float calcYLabel(SimuMapPoint simuMapPoint) {
        float deltaY = 271f;
        return simuMapPoint.getY() - deltaY;
    }

    @Override
    public List<MapImageI> getMapImages() {
        return newMapImages;
    }

    @Override
    public List<SupersededMapImageI> getSupersededMapImages() {
        return newSupersededMapImages;
    }

    @Override
    public List<MetricI> getMetrics() {
        return newMetrics;
    }

    @Override
    public List<ThresholdChangeI> getThresholdChanges() {
        return newThresholdChanges;
    }

    @Override
    public List<AlarmI> getAlarms() {
        return newAlarms;
    }

    @Override
    public List<AlarmInputValueI> getAlarmInputValues() {
        return newAlarmInputValues;
    }

    @Override
    public List<SupersededAlarmI> getSupersededAlarms() {
        return newSupersededAlarms;
    }

    @Override
    public List<MaintenanceI> getMaintenances() {
        return newMaintenances;
    }

    @Override
    public List<TarpsI> getTarps() {
        return newTarps;
    }

    @Override
    public List<UserI> getUsers() {
        return newUsers;
    }

    @Override
    public List<AuthorityI> getAuthorities() {
        return newAuthorities;
    }

    @Override
    public List<ErrorLogI> getErrorLogs() {
        return newErrorLogs;
    }

    @Override
    public List<RoleI> getRoles() {
        return newRoles;
    }

    @Override
    public SimuDB getSimuDB() {
        // Null if no subclass constructor or decoder has set simuDB.
        return simuDB;
    }
}
