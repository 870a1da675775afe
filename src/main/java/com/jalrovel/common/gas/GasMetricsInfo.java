/*
 * Builds and serves a catalogue of gas and environmental metrics: gases, air velocity and
 * quantity, pressures, temperature, smoke, battery charge, vacuum, four compound metrics and
 * explosibility. Constructing an instance runs createGasMetrics, which for each metric makes a
 * scorecard with hard-coded default thresholds and a metric whose chart settings are built lazily
 * on first use. Each new metric is appended to the static lists orderedValues, mainMetrics or
 * greenHouseMetrics, and a static field is pointed at it before the instance registers itself with
 * the holder. Lookups, ordering and the is... membership tests all read that shared static state,
 * so the catalogue belongs to the class rather than to any one instance. Ordering is by position
 * in orderedValues, and membership is decided by object identity.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.ChartMetaInfoI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.ScorecardOptions;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.impl.SimpleMetric;
import com.obrenex.alarmer.common.impl.ValuelessMetric;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.ClusterEnum;
import com.obrenex.common.utils.extra.Range;
import com.obrenex.common.utils.extra.WhatsGood;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GasMetricsInfo implements MetricsInfoI {

  /**
   * Decimal places for most metrics. Hydrogen, CO make, CO/CO2 and greenhouse use 4, while
   * barometric pressure, temperature and vacuum use 1.
   */
  static final int DEFAULT_NUM_DEC_PLACES = 2;
  /**
   * Used only for carbon monoxide, whose ppm thresholds (30, 50, 55) are whole numbers.
   */
  static final int NO_DEC_PLACES = 0;
  
  /**
   * Passed to the explosibility scorecard and used as the explosibility metric's name.
   */
  private static final String EXPLOSIBILITY_STR = "Explosibility";

  @Override
  public String getExplosibilityStr() {
    return EXPLOSIBILITY_STR;
  }
  
  /**
   * Raw Comparator over metric names that orders them the same way compare orders the metrics.
   */
  @Override
  public Comparator getStringComparator() {return stringComparator; }
  private final Comparator stringComparator = new StringComparator();
  /**
   * Inner (non-static) class so it can call the enclosing instance's compare. Each name is mapped
   * to its metric through getMetricS, and the two metrics are ranked by their index in
   * orderedValues. Callers must pass Strings, or the casts throw ClassCastException.
   */
  private class StringComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
      String str1 = (String)obj1;
      String str2 = (String)obj2;
      SimpleMetricI metric1 = getMetricS(str1);
      SimpleMetricI metric2 = getMetricS(str2);
      return GasMetricsInfo.this.compare(metric1, metric2);
    }
  }

  @Override
  public SimpleMetricI getMetricByName(String metricName) { return getMetricS(metricName); }
  /**
   * Tests the name with equals in a fixed if-else chain against the names of MeasurableGas and
   * CompoundMetric constants, not against the metrics' own names. A name matching none of them
   * returns null. A null metricName throws NullPointerException at the first equals. Because the
   * static fields are repointed on every construction, the result is the metric of that kind from
   * the most recent construction.
   */
  private static SimpleMetricI getMetricS(String metricName) { 
    SimpleMetricI metric = null;
    if (metricName.equals(MeasurableGas.AIR_VELOCITY.getName())) {
      metric = airVelocityDeprivation;
    } else if (metricName.equals(MeasurableGas.BAROMETRIC_PRESSURE.getName())) {
      metric = barometricPressureDeprivation;
    } else if (metricName.equals(MeasurableGas.TEMPERATURE.getName())) {
      metric = temperatureOverload;
    } else if (metricName.equals(MeasurableGas.WATER_PRESSURE.getName())) {
      metric = waterPressureDeprivation;
    } else if (metricName.equals(MeasurableGas.AIR_QUANTITY.getName())) {
      metric = airQuantityDeprivation;
    } else if (metricName.equals(MeasurableGas.NITROGEN.getName())) {
      metric = nitrogenOverload;
    } else if (metricName.equals(MeasurableGas.SMOKE.getName())) {
      metric = smokeOverload;
    } else if (metricName.equals(MeasurableGas.BATTERY_CHARGE.getName())) {
      metric = batteryChargeDeprivation;
    } else if (metricName.equals(MeasurableGas.VACUUM.getName())) {
      metric = vacuumExtremes;
    } else if (metricName.equals(MeasurableGas.CARBON_DIOXIDE.getName())) {
      metric = carbonDioxideOverload;
    } else if (metricName.equals(MeasurableGas.CARBON_MONOXIDE.getName())) {
      metric = carbonMonoxideOverload;
    } else if (metricName.equals(MeasurableGas.OXYGEN.getName())) {
      metric = oxygenDeprivation;
    } else if (metricName.equals(MeasurableGas.METHANE.getName())) {
      metric = methaneOverload;
    } else if (metricName.equals(MeasurableGas.HYDROGEN.getName())) {
      metric = hydrogenOverload;
    } else if (metricName.equals(CompoundMetric.CO_MAKE.getName())) {
      metric = coMakeOverload;
    } else if (metricName.equals(CompoundMetric.GRAHAMS.getName())) {
      metric = grahamsRatioOverload;
    } else if (metricName.equals(CompoundMetric.CO_CO2.getName())) {
      metric = coco2RatioOverload;
    } else if (metricName.equals(CompoundMetric.GREENHOUSE.getName())) {
      metric = greenhouseOverload;
    }
    return metric;
  }

  @Override
  public int compare(SimpleMetricI overload1, SimpleMetricI overload2) {
    // The difference of the two indexes is negative, zero or positive as the first metric
    // precedes, equals or follows the second. Carbon dioxide is added first and carbon monoxide
    // second, so after one construction compare(CO2, CO) gives 0 - 1 = -1. Both indexes are small
    // list positions, so the subtraction cannot overflow.
    int index1 = indexOf(overload1);
    int index2 = indexOf(overload2);
    return (index1 - index2);
  }

  /**
   * One slot per orderedValues entry, in list order. After two constructions each name appears
   * twice, with the second set following the first.
   */
  public static String[] orderedNames() {
    String[] resultS = new String[orderedValues.size()];
    for (int i = 0; i < orderedValues.size(); i++) {
      SimpleMetricI o = orderedValues.get(i);
      resultS[i] = o.getName();
    }
    return resultS;
  }
  
  @Override
  public int indexOf(SimpleMetricI overload) {
    // -99 marks "not found" because 0 is a valid index. The search uses ==, so only the very same
    // object matches, and the lowest matching position wins. A metric from a later construction is
    // therefore found at its own, later position.
    int result = -99;
    for (int i = 0; i < orderedValues.size(); i++) {
      if (overload == orderedValues.get(i)) {
        result = i;
        break;
      }
    }
    // If the assertion returns instead of stopping, the caller receives the -99 sentinel.
    Assert.isFalse(result == -99, "Could not find " + overload + " in ORDERED_VALUES in GasMetricsInfo");
    return result;
  }
  
  @Override
  public boolean isMainMetric(SimpleMetricI value) {
    // Identity test against mainMetrics, which holds every metric except nitrogen, the four
    // compounds and explosibility.
    boolean result = false;
    for (int i = 0; i < mainMetrics.size(); i++) {
      if (value == mainMetrics.get(i)) {
        result = true;
        break;
      }
    }
    return result;
  }
  
  @Override
  public boolean isGreenhouseMetric(SimpleMetricI value) {
    boolean result = false;
    // Identity test against greenHouseMetrics, whose only entry per construction is the greenhouse
    // compound metric.
    for (int i = 0; i < greenHouseMetrics.size(); i++) {
      if (value == greenHouseMetrics.get(i)) {
        result = true;
        break;
      }
    }
    return result;
  }
  
  @Override
  public boolean isExplosibilityMetric(SimpleMetricI value) {
    boolean result = false;
    // Compares against the static field, so only the explosibility metric of the latest
    // construction counts. Earlier ones still sitting in orderedValues give false.
    if (value == explosibilityOverload) {
      result = true;
    }
    return result;
  }

  /**
   * Set to entry 0 of orderedValues, which is the carbon dioxide metric created first. Later
   * constructions reassign it to that same object.
   */
  static SimpleMetricI defaultWorkaround = null;
  /**
   * Every metric in creation order: carbon dioxide, carbon monoxide, oxygen, methane, hydrogen,
   * nitrogen, air velocity, barometric pressure, temperature, water pressure, air quantity, smoke,
   * battery charge, vacuum, CO make, GRAHAMS, CO/CO2, greenhouse, explosibility. That is 19
   * entries per construction, and this order drives compare, indexOf and orderedNames.
   */
  static List<SimpleMetricI> orderedValues = new ArrayList<SimpleMetricI>();
  /**
   * The 13 metrics per construction exposed by isMainMetric and getMainMetric.
   */
  static List<SimpleMetricI> mainMetrics = new ArrayList<SimpleMetricI>();
  /**
   * Read only by isGreenhouseMetric.
   */
  private static List<SimpleMetricI> greenHouseMetrics = new ArrayList<SimpleMetricI>();

//=========================================================================================================
  static AnySizeGasMetric airVelocityDeprivation = null;
  /**
   * Like airVelocityDeprivation above, each of these fields points at the metric of its kind from
   * the latest createGasMetrics run and is what getMetricS returns. All stay null until the first
   * construction.
   */
  static AnySizeGasMetric barometricPressureDeprivation = null;
  static AnySizeGasMetric temperatureOverload = null;
  static AnySizeGasMetric waterPressureDeprivation = null;
  static AnySizeGasMetric airQuantityDeprivation = null;
  static AnySizeGasMetric nitrogenOverload = null;
  static AnySizeGasMetric smokeOverload = null;
  static AnySizeGasMetric batteryChargeDeprivation = null;
  static AnySizeGasMetric vacuumExtremes = null;
  static AnySizeGasMetric carbonDioxideOverload = null;
  static AnySizeGasMetric carbonMonoxideOverload = null;
  static AnySizeGasMetric oxygenDeprivation = null;
  static AnySizeGasMetric methaneOverload = null;
  static AnySizeGasMetric hydrogenOverload = null;
  static AnySizeGasMetric coMakeOverload = null;
  static AnySizeGasMetric grahamsRatioOverload = null;
  static AnySizeGasMetric coco2RatioOverload = null;
  static AnySizeGasMetric greenhouseOverload = null;
  static AnySizeGasMetric methaneLELRatioOverload = null;
  /**
   * A SimpleMetric rather than an AnySizeGasMetric. It wraps a ValuelessMetric and is the only
   * metric isExplosibilityMetric accepts.
   */
  static SimpleMetric explosibilityOverload = null;
  //=========================================================================================================

  @Override
  public int getOrderedMetricsSize() { return orderedValues.size(); }
  
  /**
   * The index is a position in orderedValues. Values outside 0 to size-1 make ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  @Override
  public SimpleMetricI getOrderedMetric(int index) { return orderedValues.get(index); }

  @Override
  public int getMainMetricsSize() { return mainMetrics.size(); }
  
  /**
   * Indexes mainMetrics, which is shorter than orderedValues and in a different sequence, so an
   * ordered index cannot be reused here.
   */
  @Override
  public SimpleMetricI getMainMetric(int index) { return mainMetrics.get(index); }

  @Override
  public SimpleMetricI getDefaultWorkaround() { return defaultWorkaround; }
  
  /**
   * Scans orderedValues for the first metric whose default scorecard long name equals name, once
   * both pass through NameUtils.spacesToUnderscores. A caller's spaced name can therefore match an
   * underscored long name. A metric with no scorecard triggers printScorecards and Err.stack, but
   * the scan carries on. When nothing matches it prints the scorecards and returns null, which
   * callers must handle.
   */
  @Override
  public Scorecard getDefaultScorecardFromName(String name) {
    Scorecard defaultScorecard = null;
    // A blank name could never match, so it is rejected before the scan.
    Assert.notBlank(name, "Won't be able to find a default scorecard from a blank metricName");
    for (int i = 0; i < orderedValues.size(); i++) {
      SimpleMetricI overload = orderedValues.get(i);
      Scorecard scorecard = overload.getDefaultScorecard();
      if (scorecard != null) {
        String sLNStr = scorecard.getLongName();
        // The long name is checked before it is converted and compared.
        Assert.notNull(sLNStr, "No longName in " + scorecard);
        if (NameUtils.spacesToUnderscores(name).equals(NameUtils.spacesToUnderscores(sLNStr))) {
          defaultScorecard = scorecard;
          break;
        }
      } else {
        printScorecards();
        Err.stack("Even Explosibility has a default scorecard now");
      }
    }
    if (defaultScorecard == null) {
      printScorecards();
    }
    return defaultScorecard;
  }
  
  /**
   * Diagnostic dump through Err.pr of each orderedValues position with its scorecard long name, or
   * the metric itself where there is none.
   */
  public static void printScorecards() {
    for (int i = 0; i < orderedValues.size(); i++) {
      SimpleMetricI metric = orderedValues.get(i);
      Scorecard s = metric.getDefaultScorecard();
      if (s != null) {
        Err.pr("Scorecard " + i + ": " + s.getLongName());
      } else {
        Err.pr("No scorecard at " + i + " for: " + orderedValues.get(i));
      }
    }
  }

  /**
   * Each construction runs createGasMetrics again. That appends a new set of metrics to the static
   * lists and points the static fields at the new set, while the earlier entries stay in the
   * lists. The holder is then given this catalogue as its metrics info.
   */
  public GasMetricsInfo(PerformanceInfoHolderI performanceInfo) {
    // Must run before setMetricsInfo. It reads the holder's threshold count and hands the holder
    // to every scorecard it builds, so the holder is registered only after the lists are filled.
    createGasMetrics(performanceInfo);
    performanceInfo.setMetricsInfo(this);
  }

//=========================================================================================================
  private final static int FIRST_PEAK_INDEX = 0;

  /**
   * Obtained once at class initialisation and shared by every createGasMetrics run and every lazy
   * getChartMeta call.
   */
  private final static DomainFactoryI DOMAIN_FACTORY = DomainSession.getDomainFactoryInstance();
  
  /**
   * Builds each metric in a fixed pattern. It picks the decimal places, then makes a scorecard
   * whose default thresholds come from defaultValuesFor keyed by a short code. Next it makes an
   * anonymous metric that builds its chart settings on the first getChartMeta call. Finally it
   * sets the static field and appends the metric to orderedValues and, where it applies,
   * mainMetrics or greenHouseMetrics. The block order is the metric order every comparison uses,
   * so moving a block changes compare results.
   */
  private static void createGasMetrics(PerformanceInfoHolderI perfInfo) {
    
    // A threshold count of exactly 2 selects two default thresholds per metric. Any other count
    // selects the three-value lists in defaultValuesFor.
    boolean isTwoValues = (perfInfo.getThresholdCount()==2);
    int numDecPlaces;
    AnySizeGasMetric overload = null;
    SimpleMetric simpleOverload = null;
    Scorecard scorecard = null;

    // The short code is the key defaultValuesFor looks up, so it must match one of that method's
    // branches exactly, as "CO2" does.
    String sLNStr = "CO2";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Carbon_Dioxide", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PERCENTAGE, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.DETAILED_EXPLOSIVE_ONLY, perfInfo);
    overload = new AnySizeGasMetric("Carbon Dioxide", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("100.00", 2)), "CO", "2", 22, numDecPlaces, scorecard, Utils.formList(MeasurableGas.CARBON_DIOXIDE)) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        // Lazy cache: the first call builds the chart settings through the factory and stores them
        // in the inherited chartMeta field, and later calls return the stored object. Every metric
        // below repeats this, differing in units, range, step and whether margin proportions are
        // passed.
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("100.00", 2), 0.1, Utils.createDecimal("0.235", 3) /*right margin*/, Utils.createDecimal("0.07", 2) /*left margin*/);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    // The local alias and the static field refer to one object. The list entry keeps metrics from
    // earlier constructions reachable after the field is repointed.
    AnySizeGasMetric carbonDioxideRawAnySize = overload;
    carbonDioxideOverload = overload;
    orderedValues.add(carbonDioxideRawAnySize);
    mainMetrics.add(carbonDioxideRawAnySize);
    // Must follow the add above, because on the first construction the list would otherwise be
    // empty and get(0) would throw IndexOutOfBoundsException.
    defaultWorkaround = orderedValues.get(FIRST_PEAK_INDEX);
    
    sLNStr = "CO";
    // Carbon monoxide is in PPM with whole-number thresholds, hence zero places.
    numDecPlaces = NO_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Carbon_Monoxide", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PPM, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.EXPLOSIVE, perfInfo);
    // Range ends here come from float values at zero places, unlike the string-based ranges of the
    // other metrics.
    overload = new AnySizeGasMetric("Carbon Monoxide", new Range(Utils.createBigDecimal(0.0F, 0), Utils.createBigDecimal(100.0F, 0)), "CO", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.CARBON_MONOXIDE)) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PPM.toString(), Utils.createDecimal(0.0, 0), Utils.createDecimal(100.0, 0), 10, Utils.createDecimal("0.235", 3) /*right margin*/, Utils.createDecimal("0.07", 2) /*left margin*/);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
      // Only this metric overrides getSubstances, building a fresh single-entry list on each call.
      @Override
      public List<MeasurableSubstanceI> getSubstances() { return Utils.formList(MeasurableGas.CARBON_MONOXIDE); }
    };
    AnySizeGasMetric carbonMonoxideRawAnySize = overload;
    carbonMonoxideOverload = overload;
    orderedValues.add(carbonMonoxideRawAnySize);
    mainMetrics.add(carbonMonoxideRawAnySize);
    
    sLNStr = "O2";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    // Oxygen is HIGH_VALUES_GOOD with MIN clustering, so its defaults fall as conditions worsen:
    // 19, 15, then 12 with three values.
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Oxygen", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.PERCENTAGE, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.OXYGEN, perfInfo);
    overload = new AnySizeGasMetric("Oxygen", new Range(Utils.createBigDecimal("0.0", 2), Utils.createBigDecimal("100.0", 2)), "O", "2", 12, numDecPlaces, scorecard, Utils.formList(MeasurableGas.OXYGEN)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.0", 2), Utils.createDecimal("100.0", 2), 5, Utils.createDecimal("0.235", 3) /*right margin*/, Utils.createDecimal("0.07", 2) /*left margin*/);
          // Only the oxygen chart checks its left margin, which must be non-null and not zero. The
          // message names the chart and the margin found.
          Assert.isFalse(chartMeta.getLeftMarginProportion() == null);
          Assert.isFalse(chartMeta.getLeftMarginProportion().doubleValue() == 0d, "No margin for " + chartMeta.getChartName() + ", when is " + chartMeta.getLeftMarginProportion());
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric oxygenRawAnySize = overload;
    oxygenDeprivation = overload;
    orderedValues.add(oxygenRawAnySize);
    mainMetrics.add(oxygenRawAnySize);
    
    sLNStr = "CH4";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Methane", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PERCENTAGE, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.EXPLOSIVE, perfInfo);
    overload = new AnySizeGasMetric("Methane", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("100.00", 2)), "CH", "4", 21, numDecPlaces, scorecard, Utils.formList(MeasurableGas.METHANE)) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("100.00", 2), 0.1, Utils.createDecimal("0.26", 2) /*right margin*/, Utils.createDecimal("0.06", 2) /*left margin*/);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric methaneRawAnySize = overload;
    methaneOverload = overload;
    orderedValues.add(methaneRawAnySize);
    mainMetrics.add(methaneRawAnySize);
    
    sLNStr = "H2";
    // Four places keep the small thresholds 0.0003, 0.0005 and 0.0010 exact.
    numDecPlaces = 4;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Hydrogen", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PERCENTAGE, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.EXPLOSIVE, perfInfo);
    overload = new AnySizeGasMetric("Hydrogen", new Range(Utils.createBigDecimal("0.0000", 4), Utils.createBigDecimal("100.0000", 4)), "H", "2", 18, numDecPlaces, scorecard, Utils.formList(MeasurableGas.HYDROGEN)) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.0000", 4), Utils.createDecimal("100.0000", 4), 50, Utils.createDecimal("0.26", 2), Utils.createDecimal("0.06", 2));
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric hydrogenRawAnySize = overload;
    hydrogenOverload = overload;
    orderedValues.add(hydrogenRawAnySize);
    mainMetrics.add(hydrogenRawAnySize);
    
    sLNStr = "N2";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Nitrogen", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PERCENTAGE, sLNStr, defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.DETAILED_EXPLOSIVE_ONLY, perfInfo);
    overload = new AnySizeGasMetric("Nitrogen", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("100.00", 2)), "N", "2", 18, numDecPlaces, scorecard, Utils.formList(MeasurableGas.NITROGEN)) {  
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("100.00", 2), 50, Utils.createDecimal("0.26", 2), Utils.createDecimal("0.06", 2));
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric nitrogenRawAnySize = overload;
    nitrogenOverload = overload;
    // Nitrogen is appended to orderedValues only, so isMainMetric is false for it.
    orderedValues.add(nitrogenRawAnySize);
    
    sLNStr = "AV";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    // From here the sixth scorecard argument is a readable name such as "Air Velocity", whereas
    // the gas blocks above repeat the short code.
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Air_Velocity", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.METRES_A_SECOND, "Air Velocity", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Air Velocity", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("100.00", 2)), "AV", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.AIR_VELOCITY)) {  
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          // This chart call passes five arguments with no margin proportions, as do all the chart
          // calls after it.
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.METRES_A_SECOND.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("100.00", 2), 0.1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric airVelocityRawAnySize = overload;
    airVelocityDeprivation = overload;
    orderedValues.add(airVelocityRawAnySize);
    mainMetrics.add(airVelocityRawAnySize);
    
    sLNStr = "BP";
    // One place, matching the range ends 0.0 and 10000.0 and the thresholds 50.0, 25.0 and 20.0.
    numDecPlaces = 1;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Barometric_Pressure", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.KILO_PASCALS, "Barom Press", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Barometric Pressure", new Range(Utils.createBigDecimal("0.0", 1), Utils.createBigDecimal("10000.0", 1)), "BP", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.BAROMETRIC_PRESSURE)) {  
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.KILO_PASCALS.toString(), Utils.createDecimal("0.0", 1), Utils.createDecimal("10000.0", 1), 1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric barometricPressureRawAnySize = overload;
    barometricPressureDeprivation = overload;
    orderedValues.add(barometricPressureRawAnySize);
    mainMetrics.add(barometricPressureRawAnySize);
    
    sLNStr = "T";
    numDecPlaces = 1;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Temperature", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.KELVIN, "Temp", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    // Range 0.0 to 373.2 in kelvin. The defaults 313.2, 323.2 and 333.2 rise because temperature
    // is LOW_VALUES_GOOD.
    overload = new AnySizeGasMetric("Temperature", new Range(Utils.createBigDecimal("0.0", 1), Utils.createBigDecimal("373.2", 1)), "T", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.TEMPERATURE)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.KELVIN.toString(), Utils.createDecimal("0.0", 1), Utils.createDecimal("373.2", 1), 1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric temperatureRawAnySize = overload;
    temperatureOverload = overload;
    orderedValues.add(temperatureRawAnySize);
    mainMetrics.add(temperatureRawAnySize);
    
    sLNStr = "WP";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Water_Pressure", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.KILO_PASCALS, "Water Pressure", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Water Pressure", new Range(Utils.createBigDecimal("0.31", 2), Utils.createBigDecimal("0.47", 2)), "WP", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.WATER_PRESSURE)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.KILO_PASCALS.toString(), Utils.createDecimal("0.31", 2), Utils.createDecimal("0.47", 2), 0.1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric waterPressureRawAnySize = overload;
    waterPressureDeprivation = overload;
    orderedValues.add(waterPressureRawAnySize);
    mainMetrics.add(waterPressureRawAnySize);
    
    sLNStr = "AQ";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Air_Quantity", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.CUBIC_METRES_A_SECOND, "Air Quantity", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Air Quantity", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("500.00", 2)), "AQ", "",0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.AIR_QUANTITY)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.CUBIC_METRES_A_SECOND.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("500.00", 2), 0.1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric airQuantityRawAnySize = overload;
    airQuantityDeprivation = overload;
    orderedValues.add(airQuantityRawAnySize);
    mainMetrics.add(airQuantityRawAnySize);
    
    sLNStr = "SM";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Smoke", WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.PERCENTAGE, "Smoke", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Smoke", new Range(Utils.createBigDecimal("0.00", 2), Utils.createBigDecimal("100.00", 2)), "SM", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.SMOKE)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.00", 2), Utils.createDecimal("100.00", 2), 0.1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric smokeRawAnySize = overload;
    smokeOverload = overload;
    orderedValues.add(smokeRawAnySize);
    mainMetrics.add(smokeRawAnySize);
    
    sLNStr = "BC";
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Battery_Charge", WhatsGood.HIGH_VALUES_GOOD, ClusterEnum.MIN, UnitsEnum.PERCENTAGE, "Battery Charge", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Battery Charge", new Range(Utils.createBigDecimal("0.0", 2), Utils.createBigDecimal("100.0", 2)), "BC", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.BATTERY_CHARGE)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.PERCENTAGE.toString(), Utils.createDecimal("0.0", 2), Utils.createDecimal("100.0", 2), 5.0);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric batteryChargeRawAnySize = overload;
    batteryChargeDeprivation = overload;
    orderedValues.add(batteryChargeRawAnySize);
    mainMetrics.add(batteryChargeRawAnySize);
    
    sLNStr = "VA";
    numDecPlaces = 1;
    // Vacuum is the only metric with MEDIUM_VALUES_GOOD and AVG clustering, and its range runs
    // from -100.0 up to 0.0.
    scorecard = DOMAIN_FACTORY.newScorecard(sLNStr, "Vacuum", WhatsGood.MEDIUM_VALUES_GOOD, ClusterEnum.AVG, UnitsEnum.KILO_PASCALS, "Vacuum", defaultValuesFor(sLNStr, numDecPlaces, isTwoValues), ScorecardOptions.NOT_PERFORMING, perfInfo);
    overload = new AnySizeGasMetric("Vacuum", new Range(Utils.createBigDecimal("-100.0", 1), Utils.createBigDecimal("0.0", 1)), "VA", "", 0, numDecPlaces, scorecard, Utils.formList(MeasurableGas.VACUUM)) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.KILO_PASCALS.toString(), Utils.createDecimal("-100.0", 1), Utils.createDecimal("0.0", 1), 10.0);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric vacuumRawAnySize = overload;
    vacuumExtremes = overload;
    orderedValues.add(vacuumRawAnySize);
    mainMetrics.add(vacuumRawAnySize);
    
    // Compounds take their key, name and display name from the CompoundMetric constant. Their
    // getId() must match a defaultValuesFor key ("COMake", "GR", "CO/CO2" or "GHG"), or Err.error
    // is reached.
    numDecPlaces = 4;
    CompoundMetric coMake = CompoundMetric.CO_MAKE;
    scorecard = DOMAIN_FACTORY.newScorecard(coMake.getId(), coMake.getName(), WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.LITRES_A_MINUTE, coMake.getDisplayName(), defaultValuesFor(coMake.getId(), numDecPlaces, isTwoValues), ScorecardOptions.COMPOUND_ONLY, perfInfo);
    // Its substances come from coMakeList: carbon monoxide and air quantity.
    overload = new AnySizeGasMetric(coMake.getName(), new Range(Utils.createBigDecimal("0.0000", 4), Utils.createBigDecimal("500.0000", 4)), "CO Mk", "", 0, numDecPlaces, scorecard, coMakeList()) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.LITRES_A_MINUTE.toString(), Utils.createDecimal("0.0000", 4), Utils.createDecimal("500.0000", 4), 0.1);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric coMakeRawAnySize = overload;
    coMakeOverload = overload;
    // Compounds go only into orderedValues, never mainMetrics.
    orderedValues.add(coMakeRawAnySize);
    
    numDecPlaces = DEFAULT_NUM_DEC_PLACES;
    CompoundMetric grahams = CompoundMetric.GRAHAMS;
    scorecard = DOMAIN_FACTORY.newScorecard(grahams.getId(), grahams.getName(), WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.RATIO, grahams.getDisplayName(), defaultValuesFor(grahams.getId(), numDecPlaces, isTwoValues), ScorecardOptions.COMPOUND_ONLY, perfInfo);
    overload = new AnySizeGasMetric(grahams.getName(), new Range(Utils.createBigDecimal("0.0000", 2), Utils.createBigDecimal("500.0000", 2)), grahams.getId(), "", 0, numDecPlaces, scorecard, grahamsList()) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.RATIO.toString(), Utils.createDecimal("0.0000", 2), Utils.createDecimal("500.0000", 2), 0.002);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric grahamsRatioRawAnySize = overload;
    grahamsRatioOverload = overload;
    orderedValues.add(grahamsRatioRawAnySize);
    
    numDecPlaces = 4;
    CompoundMetric coCo2 = CompoundMetric.CO_CO2;
    scorecard = DOMAIN_FACTORY.newScorecard(coCo2.getId(), coCo2.getName(), WhatsGood.LOW_VALUES_GOOD, ClusterEnum.MAX, UnitsEnum.RATIO, coCo2.getDisplayName(), defaultValuesFor(coCo2.getId(), numDecPlaces, isTwoValues), ScorecardOptions.COMPOUND_ONLY, perfInfo);
    overload = new AnySizeGasMetric(coCo2.getName(), new Range(Utils.createBigDecimal("0.0000", 4), Utils.createBigDecimal("10.0000", 4)), "CO/CO", "2", 50, numDecPlaces, scorecard, coco2List()) { 
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.RATIO.toString(), Utils.createDecimal("0.0000", 4), Utils.createDecimal("10.0000", 4), 0.001);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric coCo2RatioRawAnySize = overload;
    coco2RatioOverload = overload;
    orderedValues.add(coCo2RatioRawAnySize);

    numDecPlaces = 4;
    CompoundMetric greenhouse = CompoundMetric.GREENHOUSE;
    // Greenhouse uses AVG clustering and passes its plain name rather than a display name as the
    // sixth argument.
    scorecard = DOMAIN_FACTORY.newScorecard(greenhouse.getId(), greenhouse.getName(), WhatsGood.LOW_VALUES_GOOD, ClusterEnum.AVG, UnitsEnum.TONNES_CO2E_PER_SECOND, greenhouse.getName(), defaultValuesFor(greenhouse.getId(), numDecPlaces, isTwoValues), ScorecardOptions.EXPLOSIVE_COMPOUND_GREENHOUSE, perfInfo);
    overload = new AnySizeGasMetric(greenhouse.getName(), new Range(Utils.createBigDecimal("0.0000", 4), Utils.createBigDecimal("0.1000", 4)), greenhouse.getId(), "", 0, numDecPlaces, scorecard, ghgMethaneList()) {
      @Override
      public ChartMetaInfoI getChartMeta() {
        ChartMetaInfoI chartMeta = this.chartMeta;
        if (chartMeta == null) {
          chartMeta = DOMAIN_FACTORY.newChartMetaInfo(getName(), UnitsEnum.TONNES_CO2E_PER_SECOND.toString(), Utils.createDecimal("0.0000", 4), Utils.createDecimal("0.1000", 4), 0.001);
          this.chartMeta = chartMeta;
        }
        return chartMeta;
      }
    };
    AnySizeGasMetric greenhouseRawAnySize = overload;
    greenhouseOverload = overload;
    orderedValues.add(greenhouseRawAnySize);
    // The only greenHouseMetrics entry each run makes, and the one isGreenhouseMetric tests
    // against.
    greenHouseMetrics.add(greenhouseRawAnySize);
    
    // Explosibility is built differently from the others. It has a two-argument scorecard and is a
    // SimpleMetric over a ValuelessMetric with no range or decimals. Its substance list holds
    // methane alone, and it has no chart override. Appended last, it ranks after every other
    // metric of the same construction.
    scorecard = DOMAIN_FACTORY.newScorecard(UnitsEnum.EXPLOSIBILITY, EXPLOSIBILITY_STR);
    simpleOverload = explosibilityOverload = new SimpleMetric(new ValuelessMetric(EXPLOSIBILITY_STR, "Expls", "", 0), explosibilityList(), scorecard);
    orderedValues.add(simpleOverload);
  }
  
  /**
   * Returns default alarm thresholds for a short code, each made by Utils.createBigDecimal from a
   * string and numDecPlaces. With isTwoValues it returns two values, otherwise three, the third
   * continuing the same direction: "CO2" gives 0.50 and 1.25, plus 1.35 in the three-value case.
   * Values rise where low values are good and fall where high values are good, as "O2" does with
   * 19, 15, 12. An unknown code reaches Err.error and, if that returns, yields an empty list.
   */
  private static List<BigDecimal> defaultValuesFor(String metricStr, int numDecPlaces, boolean isTwoValues) {
    List<BigDecimal> values = new ArrayList<BigDecimal>();
    if(isTwoValues){
      if (metricStr.equals("CO2")) {
        values.add(Utils.createBigDecimal("0.50", numDecPlaces));
        values.add(Utils.createBigDecimal("1.25", numDecPlaces));
      } else if (metricStr.equals("CO")) {
        values.add(Utils.createBigDecimal("30", numDecPlaces));
        values.add(Utils.createBigDecimal("50", numDecPlaces));
      } else if (metricStr.equals("O2")) {
        values.add(Utils.createBigDecimal("19", numDecPlaces));
        values.add(Utils.createBigDecimal("15", numDecPlaces));
      } else if (metricStr.equals("CH4")) {
        values.add(Utils.createBigDecimal("0.25", numDecPlaces));
        values.add(Utils.createBigDecimal("0.50", numDecPlaces));
      } else if (metricStr.equals("H2")) {
        values.add(Utils.createBigDecimal("0.0003", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0005", numDecPlaces));
      } else if (metricStr.equals("N2")) {
        values.add(Utils.createBigDecimal("1", numDecPlaces));
        values.add(Utils.createBigDecimal("2", numDecPlaces));
      } else if (metricStr.equals("AV")) {
        values.add(Utils.createBigDecimal("2.00", numDecPlaces));
        values.add(Utils.createBigDecimal("1.00", numDecPlaces));
      } else if (metricStr.equals("BP")) {
        values.add(Utils.createBigDecimal("50.0", numDecPlaces));
        values.add(Utils.createBigDecimal("25.0", numDecPlaces));
      } else if (metricStr.equals("T")) {
        values.add(Utils.createBigDecimal("313.2", numDecPlaces));
        values.add(Utils.createBigDecimal("323.2", numDecPlaces));
      } else if (metricStr.equals("AQ")) {
        values.add(Utils.createBigDecimal("20", numDecPlaces));
        values.add(Utils.createBigDecimal("15", numDecPlaces));
      } else if (metricStr.equals("WP")) {
        values.add(Utils.createBigDecimal("50", numDecPlaces));
        values.add(Utils.createBigDecimal("25", numDecPlaces));
      } else if (metricStr.equals("SM")) {
        values.add(Utils.createBigDecimal("0", numDecPlaces));
        values.add(Utils.createBigDecimal("100", numDecPlaces));
      } else if (metricStr.equals("BC")) {
        values.add(Utils.createBigDecimal("80", numDecPlaces));
        values.add(Utils.createBigDecimal("40", numDecPlaces));
      } else if (metricStr.equals("VA")) {
      } else if (metricStr.equals("COMake")) {
        values.add(Utils.createBigDecimal("4", numDecPlaces));
        values.add(Utils.createBigDecimal("8", numDecPlaces));
      } else if (metricStr.equals("GR")) {
        values.add(Utils.createBigDecimal("0.15", numDecPlaces));
        values.add(Utils.createBigDecimal("0.30", numDecPlaces));
      } else if (metricStr.equals("CO/CO2")) {
        values.add(Utils.createBigDecimal("0.0025", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0050", numDecPlaces));
      } else if (metricStr.equals("GHG")) {
        values.add(Utils.createBigDecimal("0.02", numDecPlaces));
        values.add(Utils.createBigDecimal("0.04", numDecPlaces));
      } else {
        Err.error("Have not hardcoded default alarm thresholds for <" + metricStr + ">");
      }
    } else {
      if (metricStr.equals("CO2")) {
        values.add(Utils.createBigDecimal("0.50", numDecPlaces));
        values.add(Utils.createBigDecimal("1.25", numDecPlaces));
        values.add(Utils.createBigDecimal("1.35", numDecPlaces));
      } else if (metricStr.equals("CO")) {
        values.add(Utils.createBigDecimal("30", numDecPlaces));
        values.add(Utils.createBigDecimal("50", numDecPlaces));
        values.add(Utils.createBigDecimal("55", numDecPlaces));
      } else if (metricStr.equals("O2")) {
        values.add(Utils.createBigDecimal("19", numDecPlaces));
        values.add(Utils.createBigDecimal("15", numDecPlaces));
        values.add(Utils.createBigDecimal("12", numDecPlaces));
      } else if (metricStr.equals("CH4")) {
        values.add(Utils.createBigDecimal("0.25", numDecPlaces));
        values.add(Utils.createBigDecimal("0.50", numDecPlaces));
        values.add(Utils.createBigDecimal("1.00", numDecPlaces));
      } else if (metricStr.equals("H2")) {
        values.add(Utils.createBigDecimal("0.0003", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0005", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0010", numDecPlaces));
      } else if (metricStr.equals("N2")) {
        values.add(Utils.createBigDecimal("1", numDecPlaces));
        values.add(Utils.createBigDecimal("2", numDecPlaces));
        values.add(Utils.createBigDecimal("3", numDecPlaces));
      } else if (metricStr.equals("AV")) {
        values.add(Utils.createBigDecimal("2.00", numDecPlaces));
        values.add(Utils.createBigDecimal("1.00", numDecPlaces));
        values.add(Utils.createBigDecimal("0.50", numDecPlaces));
      } else if (metricStr.equals("BP")) {
        values.add(Utils.createBigDecimal("50.0", numDecPlaces));
        values.add(Utils.createBigDecimal("25.0", numDecPlaces));
        values.add(Utils.createBigDecimal("20.0", numDecPlaces));
      } else if (metricStr.equals("T")) {
        values.add(Utils.createBigDecimal("313.2", numDecPlaces));
        values.add(Utils.createBigDecimal("323.2", numDecPlaces));
        values.add(Utils.createBigDecimal("333.2", numDecPlaces));
      } else if (metricStr.equals("AQ")) {
        values.add(Utils.createBigDecimal("20", numDecPlaces));
        values.add(Utils.createBigDecimal("15", numDecPlaces));
        values.add(Utils.createBigDecimal("10", numDecPlaces));
      } else if (metricStr.equals("WP")) {
        values.add(Utils.createBigDecimal("50", numDecPlaces));
        values.add(Utils.createBigDecimal("25", numDecPlaces));
        values.add(Utils.createBigDecimal("20", numDecPlaces));
      } else if (metricStr.equals("SM")) {
        values.add(Utils.createBigDecimal("0", numDecPlaces));
        values.add(Utils.createBigDecimal("50", numDecPlaces));
        values.add(Utils.createBigDecimal("100", numDecPlaces));
      } else if (metricStr.equals("BC")) {
        values.add(Utils.createBigDecimal("80", numDecPlaces));
        values.add(Utils.createBigDecimal("60", numDecPlaces));
        values.add(Utils.createBigDecimal("40", numDecPlaces));
      } else if (metricStr.equals("VA")) {
      } else if (metricStr.equals("COMake")) {
        values.add(Utils.createBigDecimal("4", numDecPlaces));
        values.add(Utils.createBigDecimal("8", numDecPlaces));
        values.add(Utils.createBigDecimal("12", numDecPlaces));
      } else if (metricStr.equals("GR")) {
        values.add(Utils.createBigDecimal("0.15", numDecPlaces));
        values.add(Utils.createBigDecimal("0.30", numDecPlaces));
        values.add(Utils.createBigDecimal("0.45", numDecPlaces));
      } else if (metricStr.equals("CO/CO2")) {
        values.add(Utils.createBigDecimal("0.0025", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0050", numDecPlaces));
        values.add(Utils.createBigDecimal("0.0075", numDecPlaces));
      } else if (metricStr.equals("GHG")) {
        values.add(Utils.createBigDecimal("0.02", numDecPlaces));
        values.add(Utils.createBigDecimal("0.04", numDecPlaces));
        values.add(Utils.createBigDecimal("0.06", numDecPlaces));
      } else {
        Err.error("Have not hardcoded default alarm thresholds for <" + metricStr + ">");
      }
    }
    return values;
  } 
  
  
  /**
   * Returns a new list on each call. CO make draws on carbon monoxide and air quantity.
   */
  static List<MeasurableSubstanceI> coMakeList() { 
    List<MeasurableSubstanceI> l = new ArrayList<MeasurableSubstanceI>(); 
    l.add(MeasurableGas.CARBON_MONOXIDE);
    l.add(MeasurableGas.AIR_QUANTITY);
    return l;
  }
  
  /**
   * New list on each call with the five gases the GRAHAMS metric lists as its substances.
   */
  static List<MeasurableSubstanceI> grahamsList() {
    List<MeasurableSubstanceI> l = new ArrayList<MeasurableSubstanceI>(); 
    l.add(MeasurableGas.CARBON_MONOXIDE);
    l.add(MeasurableGas.NITROGEN);
    l.add(MeasurableGas.OXYGEN);
    l.add(MeasurableGas.METHANE);
    l.add(MeasurableGas.CARBON_DIOXIDE);
    return l;
  }
  
  /**
   * Lists methane, barometric pressure, air velocity and air quantity for the greenhouse metric.
   * The Err.pr message prints on every call, so once per createGasMetrics run.
   */
  static List<MeasurableSubstanceI> ghgMethaneList() {
    List<MeasurableSubstanceI> l = new ArrayList<MeasurableSubstanceI>(); 
    l.add(MeasurableGas.METHANE);
    l.add(MeasurableGas.BAROMETRIC_PRESSURE);
    l.add(MeasurableGas.AIR_VELOCITY);
    l.add(MeasurableGas.AIR_QUANTITY);
    Err.pr("Need to add temperature in here sometime!");
    return l;
  }
  
  /**
   * New list on each call with the two gases listed for the CO/CO2 metric.
   */
  static List<MeasurableSubstanceI> coco2List() { 
    List<MeasurableSubstanceI> l = new ArrayList<MeasurableSubstanceI>(); 
    l.add(MeasurableGas.CARBON_MONOXIDE);
    l.add(MeasurableGas.CARBON_DIOXIDE);
    return l;
  }
  
  /**
   * Methane is the only substance the explosibility metric lists.
   */
  static List<MeasurableSubstanceI> explosibilityList() {
    List<MeasurableSubstanceI> l = new ArrayList<MeasurableSubstanceI>(); 
    l.add(MeasurableGas.METHANE);
    return l;
  }
}
