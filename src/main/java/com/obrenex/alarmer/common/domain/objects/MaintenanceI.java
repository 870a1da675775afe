/*
 * A maintenance period on a metric, given by its start time, duration in minutes and reason. It is
 * recorded against a user and holds the readings linked to it.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.util.Date;
import java.util.List;

public interface MaintenanceI {

    void setMinutes(Integer minutesArg);
    Integer getMinutes();

    void setReason(String reasonArg);
    String getReason();

    void setStartTime(Date startTimeArg);
    Date getStartTime();

    MetricI getMetricI();

    UserI getUserI();

    void setMetricI(MetricI metricIArg);

    void setUserI(UserI userIArg);

    List<ReadingI> getReadingIs();
    void addToReadingIs(ReadingI readingIArg);
    void removeFromReadingIs(ReadingI readingIArg);
}
