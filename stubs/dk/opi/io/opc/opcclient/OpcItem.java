/*
 * Stand-in for OpcItem of the dk.opi.io OPC client library: reads and writes one register of the
 * in-memory javafish.clients.opc.StandInOpcServer.
 */
package dk.opi.io.opc.opcclient;

import dk.opi.io.RbxIOException;

import javafish.clients.opc.StandInOpcServer;

public class OpcItem {

    private final StandInOpcServer server;
    private final String itemName;
    private final String description;
    private boolean invalid;

    OpcItem(StandInOpcServer server, String itemName, String description) {
        this.server = server;
        this.itemName = itemName;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The register's value in its own type; RbxIOException when the register file lacks it.
     */
    public Object readValue() throws RbxIOException {
        try {
            StandInOpcServer.Register register = server.read(itemName);
            invalid = !register.good;
            return register.value;
        } catch (IllegalArgumentException e) {
            throw new RbxIOException(e.getMessage());
        }
    }

    /**
     * True when the last read had bad quality.
     */
    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Stored in the register's own type; RbxIOException when the register file lacks it or the
     * value does not convert.
     */
    public void writeValue(Object value) throws RbxIOException {
        try {
            server.write(itemName, value);
        } catch (IllegalArgumentException e) {
            throw new RbxIOException(e.getMessage());
        }
    }
}
