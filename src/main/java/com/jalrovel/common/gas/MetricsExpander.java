/*
 * Gathers the simple metric for each measurable substance passed to addMeasurableSubstance, and
 * counts which derived calculations those substances feed. expandMetrics then tests those counts
 * and flags to build a list of compound metrics. The counters and flags are package-private state
 * shared by the two methods and never reset, so every substance must be added before expandMetrics
 * is called, and each instance serves one set of substances.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.CompoundMetricI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.List;

public class MetricsExpander {
  private final MetricsInfoI metricsInfo;
  private final List<SimpleMetricI> metrics = new ArrayList<SimpleMetricI>();

  /**
   * Each counter goes up once per contributing substance added, and expandMetrics compares it with
   * how many inputs the calculation needs: coMakeCount reaches 2 from CARBON_MONOXIDE plus
   * AIR_QUANTITY. Duplicates are not detected, so adding CARBON_MONOXIDE twice also gives 2.
   */
  int coMakeCount = 0;
  int grahamsRatioWithNitrogenCount = 0;
  int grahamsRatioBalanceCount = 0;
  int coco2RatioCount = 0;
  /**
   * The GHG flags record that an input was seen at least once, so adding it again changes nothing.
   */
  boolean airQuantityForGHG = false;
  boolean airVelocityForGHG = false;
  boolean barometricPressureForGHG = false;
  boolean temperatureForGHG = false;
  boolean methaneForGHG = false;
  int explosibilityCount = 0;
  boolean oxygenPresence = false;

  MetricsExpander(MetricsInfoI metricsInfo) {
    this.metricsInfo = metricsInfo;
  }

  /**
   * Substances are matched by identity against the MeasurableGas constants. Each match looks up
   * the metric by the constant's name and appends it, so metrics keeps call order. Any other
   * substance goes to Err.error. Several gases feed more than one count: OXYGEN adds to both
   * Graham's ratio counts and also sets oxygenPresence.
   */
  void addMeasurableSubstance(MeasurableSubstanceI substance) {
    if (substance == MeasurableGas.CARBON_MONOXIDE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.CARBON_MONOXIDE.getName());
      metrics.add(metric);
      ++coMakeCount;
      ++grahamsRatioWithNitrogenCount;
      ++grahamsRatioBalanceCount;
      ++coco2RatioCount;
      ++explosibilityCount;
    } else if (substance == MeasurableGas.CARBON_DIOXIDE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.CARBON_DIOXIDE.getName());
      metrics.add(metric);
      ++coco2RatioCount;
      ++grahamsRatioBalanceCount;
    } else if (substance == MeasurableGas.OXYGEN) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.OXYGEN.getName());
      metrics.add(metric);
      ++grahamsRatioWithNitrogenCount;
      ++grahamsRatioBalanceCount;
      oxygenPresence = true;
    } else if (substance == MeasurableGas.METHANE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.METHANE.getName());
      metrics.add(metric);
      ++grahamsRatioBalanceCount;
      methaneForGHG = true;
      ++explosibilityCount;
    } else if (substance == MeasurableGas.HYDROGEN) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.HYDROGEN.getName());
      metrics.add(metric);
      ++explosibilityCount;
    } else if (substance == MeasurableGas.BAROMETRIC_PRESSURE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.BAROMETRIC_PRESSURE.getName());
      metrics.add(metric);
      barometricPressureForGHG = true;
    } else if (substance == MeasurableGas.TEMPERATURE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.TEMPERATURE.getName());
      metrics.add(metric);
      temperatureForGHG = true;
    } else if (substance == MeasurableGas.WATER_PRESSURE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.WATER_PRESSURE.getName());
      metrics.add(metric);
    } else if (substance == MeasurableGas.SMOKE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.SMOKE.getName());
      metrics.add(metric);
    } else if (substance == MeasurableGas.BATTERY_CHARGE) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.BATTERY_CHARGE.getName());
      metrics.add(metric);
    } else if (substance == MeasurableGas.VACUUM) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.VACUUM.getName());
      metrics.add(metric);
    } else if (substance == MeasurableGas.AIR_VELOCITY) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.AIR_VELOCITY.getName());
      metrics.add(metric);
      airVelocityForGHG = true;
    } else if (substance == MeasurableGas.AIR_QUANTITY) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.AIR_QUANTITY.getName());
      metrics.add(metric);
      ++coMakeCount;
      airQuantityForGHG = true;
    } else if (substance == MeasurableGas.NITROGEN) {
      SimpleMetricI metric = metricsInfo.getMetricByName(MeasurableGas.NITROGEN.getName());
      metrics.add(metric);
      ++grahamsRatioWithNitrogenCount;
    } else
      Err.error("Unknown substance <" + substance + ">");
  }

  /**
   * Only the tallies built up by earlier addMeasurableSubstance calls are read here. calcPoint is
   * dereferenced only in the GHG test, and only after the first three flags are true.
   */
  List<CompoundMetricI> expandMetrics(boolean withExplosibility, CalcPointI calcPoint) {
    List<CompoundMetricI> compoundMetrics = new ArrayList<CompoundMetricI>();

    if (coMakeCount == 2) {
    }

    // The nitrogen form needs CARBON_MONOXIDE, OXYGEN and NITROGEN (count 3). The balance form
    // needs CARBON_MONOXIDE, CARBON_DIOXIDE, OXYGEN and METHANE (count 4). It is tested only when
    // the nitrogen count is not 3.
    if (grahamsRatioWithNitrogenCount == 3) {
    } else if (grahamsRatioBalanceCount == 4) {
    }

    // Reaches 2 from CARBON_MONOXIDE together with CARBON_DIOXIDE.
    if (coco2RatioCount == 2) {
    }

    // Needs pressure, temperature and methane, point attributes, and air velocity with no air
    // quantity. Supplying AIR_QUANTITY therefore fails this test even when velocity is also
    // present.
    if (barometricPressureForGHG && temperatureForGHG && methaneForGHG && calcPoint.getPointAttributes() != null && !airQuantityForGHG && airVelocityForGHG) {
    }

    // Any one of CARBON_MONOXIDE, METHANE or HYDROGEN is enough, but only when the caller asks for
    // explosibility.
    if (withExplosibility && explosibilityCount > 0) {
    }
    return compoundMetrics;
  }
}
