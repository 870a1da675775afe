/*
 * Describes one recorded change to a metric's threshold. It carries the new threshold as a
 * BigDecimal, an Integer threshold, the affected metric, the user who made the change, an ID and
 * the change time. equalsByPK compares two changes by primary key rather than by every field.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;
import java.util.Date;

public interface ThresholdChangeI {
    public BigDecimal getNewThreshold();
    public void setNewThreshold(BigDecimal newThreshold);

    public void setThreshold(Integer threshold);

    public Integer getThreshold();

    public void setMetricI(MetricI metricI);

    public MetricI getMetricI();

    public void setUserI(UserI userI);

    public UserI getUserI();

    public int getID();

    public Date getChangeTime();

    public void setChangeTime(Date changeTime);

    public boolean equalsByPK(ThresholdChangeI thresholdChangeI);
}
