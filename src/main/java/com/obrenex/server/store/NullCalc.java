package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.alarmer.common.domain.RegisterReadingI;

/**
 * A Calc that passes register values through unchanged
 */
public class NullCalc implements CalcI {

    /**
     * Null object: matches its own key but changes no value.
     */
    private String logicalKeyName;

    public NullCalc(String logicalKeyName) {
        this.logicalKeyName = logicalKeyName;
    }

    @Override
    public String execute(RegisterReadingI registerReading) {
        return execute(registerReading.getRegisterValue());
    }

    @Override
    public String execute(String oldRegisterValue) {
        return oldRegisterValue;
    }

    @Override
    public boolean matches(String key) {
        // key must not be null. The match is exact and case-sensitive.
        return key.equals(logicalKeyName);
    }

    @Override
    public String getLogicalKeyName() {
        return logicalKeyName;
    }

    @Override
    public int size() {
        // Has no sub-calcs, so get returns null for every index.
        return 0;
    }

    @Override
    public boolean isNull() {
        return true;
    }

    /**
     *
     * @param index modulo index that refers to the actual registers, not the syntax placeholders for registers
     * @return null
     */
    @Override
    public CalcI get(int index) {
        return null;
    }
}
