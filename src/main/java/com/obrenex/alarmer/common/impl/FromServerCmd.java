/*
 * Defines the commands a server can send to a client, each a named constant whose execute method
 * carries its client-side action. SHUTDOWN prints a notice and ends the JVM, while the other three
 * only print a line to standard error. VALUES must follow declaration order so that readResolve
 * can map a deserialized ordinal back to the shared instance.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.FromServerCmdI;

import java.io.ObjectStreamException;
import java.io.Serializable;

abstract class FromServerCmd implements FromServerCmdI, Serializable {
    private final transient String name;
    protected FromServerCmd(String name) {
        this.name = name;
    }

    @Override
    public abstract void execute();

    static final FromServerCmd NULL = new FromServerCmd("NULL") {
        @Override
        public void execute() {
            System.err.println("NULL FromServerCmd does not do anything");
        }
    };

    static final FromServerCmd SHUTDOWN = new FromServerCmd("SHUTDOWN") {
        @Override
        public void execute() {
            System.out.println("SHUTDOWN COMMAND from server...");
            // Exits with status 1, so no code after execute runs apart from shutdown hooks.
            System.exit(1);
        }
    };

    static final FromServerCmd BEATEN_BY_ANOTHER_ACKNOWLEDGEMENT = new FromServerCmd("BEATEN_BY_ANOTHER_ACKNOWLEDGEMENT") {
        @Override
        public void execute() {
            System.err.println("BEATEN_BY_ANOTHER_ACKNOWLEDGEMENT COMMAND from server...");
        }
    };

    static final FromServerCmd NAME_CHANGE = new FromServerCmd("NAME_CHANGE") {
        @Override
        public void execute() {
            System.err.println("NAME_CHANGE COMMAND from server...");
        }
    };

    @Override
    public String toString() {
        return name;
    }

    private static int nextOrdinal = 0; // first instance constructed gets ordinal 0, the second 1, etc.
    private final int ordinal = nextOrdinal++;
    /**
     * Ordinals run from 0 for NULL to 3 for NAME_CHANGE, and readResolve indexes this array with
     * them.
     */
    private static final FromServerCmd[] VALUES = {NULL, SHUTDOWN, BEATEN_BY_ANOTHER_ACKNOWLEDGEMENT, NAME_CHANGE};

    // b/c 'name' is 'transient', when this is deserialized (the enum) the ordinal value is used to set it correctly
    Object readResolve() throws ObjectStreamException {
        return VALUES[ordinal];
    }
}
