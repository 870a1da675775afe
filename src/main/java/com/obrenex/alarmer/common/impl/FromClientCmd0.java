/*
 * Defines a fixed set of named client commands as shared constants built from anonymous subclasses
 * of an abstract class. Each constant gets an ordinal from the order in which it is constructed,
 * and VALUES lists the constants in that same order. Only the ordinal goes through serialization,
 * because the display name is transient. readResolve therefore maps the ordinal back to the shared
 * constant, so identity comparisons still hold after a round trip.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.FromClientCmd0I;

import java.io.ObjectStreamException;
import java.io.Serializable;

abstract class FromClientCmd0 implements FromClientCmd0I, Serializable {
    /**
     * Display text returned by toString; a freshly deserialized copy has it null until readResolve
     * swaps in the constant.
     */
    private final transient String name;

    protected FromClientCmd0(String name) {
        this.name = name;
    }

    /**
     * Declaration order fixes the ordinals: NULL is 0, COMMENCE_BLOWBACKS0 is 1, and so on up to
     * GET_ALL_AUTO_LOGON_USERS0 at 9.
     */
    static final FromClientCmd0 NULL = new FromClientCmd0("NULL") {};
    static final FromClientCmd0 COMMENCE_BLOWBACKS0 = new FromClientCmd0("Commence Blowbacks") {};
    static final FromClientCmd0 UPDATE_READINGS_TIME0 = new FromClientCmd0("Update Readings Time") {};
    static final FromClientCmd0 BACKUP_DATABASE0 = new FromClientCmd0("Backup Database") {};
    static final FromClientCmd0 END_TB_MANUAL_MODE0 = new FromClientCmd0("End T/B Manual Mode") {};
    static final FromClientCmd0 END_BLOWING_A_TUBE0 = new FromClientCmd0("End Blowing back a Tube") {};
    static final FromClientCmd0 TAKEN_OVER_FROM_PRIMARY0 = new FromClientCmd0("Secondary has taken over my Primary responsibility") {};
    static final FromClientCmd0 READ_RASTER_MINE_PLAN0 = new FromClientCmd0("Read-in JPEG file that has already been placed on the server machine") {};
    static final FromClientCmd0 READ_IN_NEW_USERSFILE0 = new FromClientCmd0("Read-in sc-s_auto_logons.txt file that is on the server-machine") {};
    static final FromClientCmd0 GET_ALL_AUTO_LOGON_USERS0 = new FromClientCmd0("Read-in all 'Auto-logon' users on the server-machine") {};

    @Override
    public String toString() {
        return name;
    }

    /**
     * This initializer runs after the constants above are built, so they counted up from the
     * field's default of 0 and the value is then set back to 0.
     */
    private static int nextOrdinal = 0; // first instance constructed gets ordinal 0, the second 1, etc.
    private final int ordinal = nextOrdinal++;
    /**
     * Each index must equal the owning constant's ordinal, so a new constant must go here in the
     * same position as its declaration or readResolve returns the wrong command.
     */
    private static final FromClientCmd0[] VALUES = {NULL, COMMENCE_BLOWBACKS0, UPDATE_READINGS_TIME0,
            BACKUP_DATABASE0, END_TB_MANUAL_MODE0, END_BLOWING_A_TUBE0, TAKEN_OVER_FROM_PRIMARY0,
            READ_RASTER_MINE_PLAN0, READ_IN_NEW_USERSFILE0, GET_ALL_AUTO_LOGON_USERS0};

    // b/c 'name' is 'transient', when this is deserialized (the enum) the ordinal value is used to set it correctly
    Object readResolve() throws ObjectStreamException {
        // Looks up the shared constant by the ordinal read from the stream; for example, ordinal 3
        // resolves to BACKUP_DATABASE0.
        return VALUES[ordinal];
    }
}
