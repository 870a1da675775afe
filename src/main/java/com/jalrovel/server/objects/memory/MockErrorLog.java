/*
 * Holds an error log entry's start, last update and message as plain fields, with no checks or
 * logging; start and last update are BigDecimal values, and every field stays null until set.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.objects.ErrorLogI;

import java.math.BigDecimal;

public class MockErrorLog implements ErrorLogI {
    private BigDecimal start;
    private BigDecimal lastUpdate;
    private String message;

    @Override
    public BigDecimal getStart() {
        return start;
    }

    @Override
    public BigDecimal getLastUpdate() {
        return lastUpdate;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setStart(BigDecimal start) {
        this.start = start;
    }

    @Override
    public void setLastUpdate(BigDecimal lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

}
