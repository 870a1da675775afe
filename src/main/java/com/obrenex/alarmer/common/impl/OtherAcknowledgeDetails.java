/*
 * Holds the details of an alarm acknowledgement as mutable fields filled through setters, and
 * renders them as one sentence via toSentence. Reading and creation times are kept as strings and
 * converted to Date only when their getters are called.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.OtherDetailsI;
import com.obrenex.common.utils.SeaLogger;

import java.math.BigDecimal;
import java.util.Date;

class OtherAcknowledgeDetails implements OtherDetailsI {

    private final String name;
    private String username;
    private String actionText;
    private String displayName;
    private String metricName;
    private Integer alarmPoint;
    private BigDecimal readingValue;
    private String readingTimeStr;
    private String createdDateStr;

    private OtherAcknowledgeDetails(final String name) {
        this.name = name;
    }

    /**
     * Builds the sentence by plain string concatenation, so any field left unset appears as the
     * text "null". The action text, reading value and times are not included.
     */
    @Override public String toSentence() {
        return "Acknowledgement of alarm threshold " + alarmPoint + " at " + displayName
                + " for " + metricName + " initiated by " + username;
    }

    @Override public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public Integer getAlarmPoint() {
        return alarmPoint;
    }

    public void setAlarmPoint(Integer alarmPoint) {
        this.alarmPoint = alarmPoint;
    }

    public BigDecimal getReadingValue() {
        return readingValue;
    }

    public void setReadingValue(BigDecimal readingValue) {
        this.readingValue = readingValue;
    }

    public String getReadingTimeStr() {
        return readingTimeStr;
    }

    /**
     * Parses readingTimeStr through SeaLogger.strToDate on each call; nothing is cached, so
     * changing the string changes the next result.
     */
    public Date getReadingTime() {
        return SeaLogger.strToDate(readingTimeStr);
    }

    public void setReadingTimeStr(String readingTimeStr) {
        this.readingTimeStr = readingTimeStr;
    }

    public String getCreatedDateStr() {
        return createdDateStr;
    }

    /**
     * Same on-demand conversion as getReadingTime, applied to createdDateStr.
     */
    public Date getCreatedDate() {
        return SeaLogger.strToDate(createdDateStr);
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }
}
