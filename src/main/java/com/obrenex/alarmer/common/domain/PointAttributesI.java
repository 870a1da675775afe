/*
 * Declares a point's display attributes: an order increment, a display name, dashboard and map
 * flags, whether a map point is created automatically, and upcast diameter and temperature. Each
 * has a setter except the order increment.
 */
package com.obrenex.alarmer.common.domain;

import java.math.BigDecimal;

public interface PointAttributesI {

	Integer getOrderIncr();

	String getDisplayName();

	boolean isNotDashboard();
	
	boolean isAutoCreateMapPoint();

	boolean isNotMap();

	BigDecimal getUpcastDiameter();

	BigDecimal getUpcastTemperature();

	void setUpcastDiameter(BigDecimal diameter);

	void setUpcastTemperature(BigDecimal temp);
	
	void setNotMap(boolean b);

	void setAutoCreateMapPoint(boolean b);

	void setNotDashboard(boolean b);

	void setDisplayName(String displayName);
}
