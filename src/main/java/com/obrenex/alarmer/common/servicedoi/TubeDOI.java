/*
 * Tube node with an identifier, display name, boxed ordinal, fixed order, held flag, and sample
 * and blowback durations.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.alarmer.common.domain.TubeNodeI;

public interface TubeDOI extends TubeNodeI {
  TubeIdentifierDOI getTubeIdentifier();

  String getDisplayName();

  /**
   * Boxed Integer, so the ordinal may be null, which getTubeWithOrdinal in TubesDOI also accepts.
   */
  Integer getOrdinal();

  void setOrdinal(Integer ordinal);

  void decOrdinal();

  void setTubeIdentifier(TubeIdentifierDOI tubeIdentifierDOI);

  void setDisplayName(String displayName);

  /**
   * Durations come both as milliseconds and as minutes or seconds; sample getters are boxed
   * Integer, blowback getters plain int.
   */
  Integer getSampleMilliseconds();

  int getBlowBackMilliseconds();

  void setSampleMilliseconds(Integer sampleMilliseconds);

  /**
   * Takes a boxed Integer while getBlowBackMilliseconds returns int.
   */
  void setBlowBackMilliseconds(Integer milliseconds);

  Integer getSampleMinutes();

  Integer getSampleSeconds();

  int getBlowBackMinutes();

  void setSampleMinutes(int minutes);

  void setSampleSeconds(int seconds);

  void setBlowBackMinutes(int minutes);

  void setFixedOrder(int fixedOrder);

  int getFixedOrder();

  boolean isHeld();

  void setHeld(boolean held);
}
