/*
 * Mutable pair of boxed Float coordinates, x and y, with getters and setters.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface MapPointsAdjustmentDOI {
  Float getX();
  Float getY();

  void setX(Float x);
  void setY(Float y);
}
