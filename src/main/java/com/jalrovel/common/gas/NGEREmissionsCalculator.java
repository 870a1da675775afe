/*
 * Works out a gas rate from readings with the ideal gas relation: molecular mass × pressure × flow
 * × gas fraction ÷ (gas constant × temperature), times a per-gas factor. The constructor fixes the
 * pressure multiplier, the gas's mass and factor, and the cross-section area from the diameter.
 * perform then applies these to each set of readings.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

class NGEREmissionsCalculator {
  static final String METHANE = "Methane";
  static final String CARBON_DIOXIDE = "Carbon Dioxide";

  /**
   * Built through Utils with scale 12; PI uses scale 8.
   */
  public static final BigDecimal GAS_CONSTANT = Utils.createBigDecimal("8.314", 12);
  public static final BigDecimal METHANE_MOLECULAR_MASS = Utils.createBigDecimal("0.01604", 12);
  public static final BigDecimal CARBON_DIOXIDE_MOLECULAR_MASS = Utils.createBigDecimal("0.04401", 12);
  public static final BigDecimal METHANE_FACTOR = Utils.createBigDecimal("21", 12);
  public static final BigDecimal PI = Utils.createBigDecimal("3.14159265", 8);
  public static final BigDecimal ONE = Utils.createBigDecimal("1", 12);
  public static final BigDecimal TWO = Utils.createBigDecimal("2", 12);
  public static final BigDecimal ONE_HUNDRED = Utils.createBigDecimal("100", 12);

  final BigDecimal area;
  final BigDecimal molecularMass;
  /**
   * Turns the given pressure into kilopascals: 1 for kPa, 100 for bar, since 1 bar is 100 kPa.
   */
  final BigDecimal pressureMultiplier;
  /**
   * 21 for methane and 1 for carbon dioxide, multiplied into the final result.
   */
  final BigDecimal factor;

  NGEREmissionsCalculator(String hazardName, BigDecimal diameter, UnitsEnum units) {
    Assert.notNull(diameter, "Need to specify a diameter in the property file");

    if (units == UnitsEnum.KILO_PASCALS)
      pressureMultiplier = ONE;
    else if (units == UnitsEnum.BAR)
      pressureMultiplier = ONE_HUNDRED;
    else {
      Err.error("Yet to do conversion from: <" + units + ">");
      pressureMultiplier = null;
    }

    if (METHANE.equals(hazardName)) {
      molecularMass = METHANE_MOLECULAR_MASS;
      factor = METHANE_FACTOR;
    } else if (CARBON_DIOXIDE.equals(hazardName)) {
      molecularMass = CARBON_DIOXIDE_MOLECULAR_MASS;
      factor = ONE;
    } else {
      molecularMass = null;
      factor = null;
      Err.error("Don't recognise gas: <" + hazardName + ">");
    }

    // Area is π r². A diameter of 4 gives radius 2 and area 3.14159265 × 4 = 12.5663706.
    BigDecimal radius = Utils.decimalDivide(diameter, TWO, 12);
    area = PI.multiply(radius).multiply(radius);
  }

  public BigDecimal perform(BigDecimal gasPercentage, BigDecimal pressure, BigDecimal airVelocity, BigDecimal airQuantity, BigDecimal temperature) {
    // For example, 1.013 bar becomes 101.3 kPa.
    BigDecimal pressureLocal = pressure.multiply(pressureMultiplier);

    BigDecimal quantityRate;
    // Exactly one of airQuantity or airVelocity must be given, and airQuantity wins. Otherwise
    // flow is velocity × area.
    if (airQuantity != null) {
      Assert.isNull(airVelocity, "If furnish airQuantity expect not to furnish airVelocity");
      quantityRate = airQuantity;
    } else {
      Assert.notNull(airVelocity, "No airVelocity");
      quantityRate = calcQuantityRate(airVelocity, area);
    }

    // The percentage becomes a fraction, so 0.5 gives 0.005.
    BigDecimal gasPercentageDivided = Utils.decimalDivide(gasPercentage, ONE_HUNDRED, 12);

    BigDecimal numerator = molecularMass.multiply(pressureLocal).multiply(quantityRate).multiply(gasPercentageDivided);

    BigDecimal denominator = GAS_CONSTANT.multiply(temperature);

    // The division keeps scale 12 before the factor is applied.
    BigDecimal gas = Utils.decimalDivide(numerator, denominator, 12).multiply(factor);
    return gas;
  }

  private static BigDecimal calcQuantityRate(BigDecimal airVelocity, BigDecimal area) {
    BigDecimal quantityRate = airVelocity.multiply(area);
    return quantityRate;
  }
}
