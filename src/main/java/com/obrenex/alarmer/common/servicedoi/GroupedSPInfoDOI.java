/*
 * Exposes one PointAttributesI value through getPointAttributes.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.PointAttributesI;

public interface GroupedSPInfoDOI {
  PointAttributesI getPointAttributes();
}
