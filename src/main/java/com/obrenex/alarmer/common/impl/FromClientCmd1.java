/*
 * Enumerates a second group of client commands as shared named constants, each with an ordinal
 * taken from declaration order. On deserialization, readResolve uses that ordinal to return the
 * matching constant, because the transient name is not written.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.FromClientCmd1I;

import java.io.ObjectStreamException;
import java.io.Serializable;

abstract class FromClientCmd1 implements FromClientCmd1I, Serializable {
    private final transient String name;

    protected FromClientCmd1(String name) {
        this.name = name;
    }

    /**
     * Ordinals follow declaration order: NULL is 0 and REMOVE_SELF_FROM_SERVER1 is 8, giving nine
     * entries.
     */
    static final FromClientCmd1 NULL = new FromClientCmd1("NULL") {};
    static final FromClientCmd1 START_TB_MANUAL_MODE1 = new FromClientCmd1("Start T/B Manual Mode") {};
    static final FromClientCmd1 CHOOSE_A_TUBE1 = new FromClientCmd1("Choose a Tube") {};
    static final FromClientCmd1 REASON_CANNOT_DELETE1 = new FromClientCmd1("Reason cannot Delete") {};
    static final FromClientCmd1 VERIFY_TUBE_BLOWING1 = new FromClientCmd1("Verify Tube is currently being Blown-back") {};
    static final FromClientCmd1 MANUALLY_SAMPLE1 = new FromClientCmd1("Read from a tube") {};
    static final FromClientCmd1 START_BLOWING_A_TUBE1 = new FromClientCmd1("Start Blowing back a Tube") {};
    static final FromClientCmd1 WARNINGS_REPORT1 = new FromClientCmd1("Warnings Log Report") {};
    static final FromClientCmd1 REMOVE_SELF_FROM_SERVER1 = new FromClientCmd1("Remove Client Session from Server (before shutting down Client)") {};

    @Override
    public String toString() {
        return name;
    }

    private static int nextOrdinal = 0; // first instance constructed gets ordinal 0, the second 1, etc.
    private final int ordinal = nextOrdinal++;
    /**
     * Must list the constants in declaration order so that VALUES[ordinal] is the constant that
     * owns that ordinal.
     */
    private static final FromClientCmd1[] VALUES = {NULL, START_TB_MANUAL_MODE1, CHOOSE_A_TUBE1,
            REASON_CANNOT_DELETE1, VERIFY_TUBE_BLOWING1, MANUALLY_SAMPLE1, START_BLOWING_A_TUBE1,
            WARNINGS_REPORT1, REMOVE_SELF_FROM_SERVER1};

    // b/c 'name' is 'transient', when this is deserialized (the enum) the ordinal value is used to set it correctly
    Object readResolve() throws ObjectStreamException {
        // An ordinal read from the stream outside 0 to 8 throws ArrayIndexOutOfBoundsException
        // here.
        return VALUES[ordinal];
    }
}
