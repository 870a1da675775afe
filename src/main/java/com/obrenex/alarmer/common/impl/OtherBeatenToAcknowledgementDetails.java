/*
 * Gathers, through setters, the details of an acknowledgement that another user got to first, and
 * renders them as one sentence. Only the acknowledging user is set at construction; the other
 * fields are set separately by callers.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.OtherBeatenToDetailsI;

/**
 * Tells a user who went to acknowledge an alarm that another user, the winning one, had already
 * acknowledged it.
 */
class OtherBeatenToAcknowledgementDetails implements OtherBeatenToDetailsI {

    private String username;
    private String description;
    private String displayName;
    private String metricName;
    private String winningUsername;

    /**
     * The other four fields stay null until their setters run.
     */
    OtherBeatenToAcknowledgementDetails(String acknowledgingUser) {
        this.username = acknowledgingUser;
    }

    /**
     * The description, when set, follows the sentence.
     */
    @Override public String toSentence() {
        // With user u1, metric CO, point P1 and winner u2, this gives "Acknowledgement by u1 of CO
        // at P1 was beaten to by u2". Any field never set prints as null, except description,
        // which is left out when null.
        return "Acknowledgement by " + username + " of " + metricName + " at " + displayName
                + " was beaten to by " + winningUsername + (description == null ? "" : ": " + description);
    }

    @Override public String getUsername() {
        return username;
    }

    @Override public void setUsername(String username) {
        this.username = username;
    }

    /**
     * No getter here; the description is read only by toSentence.
     */
    @Override public void setDescription(String description) {
        this.description = description;
    }

    @Override public String getDisplayName() {
        return displayName;
    }

    @Override public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override public String getMetricName() {
        return metricName;
    }

    @Override public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    @Override public String getWinningUsername() {
        return winningUsername;
    }

    @Override public void setWinningUsername(String winningUsername) {
        this.winningUsername = winningUsername;
    }
}
