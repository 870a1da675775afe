/*
 * Stand-in for OpcGroup of the dk.opi.io OPC client library: makes items on the in-memory
 * javafish.clients.opc.StandInOpcServer.
 */
package dk.opi.io.opc.opcclient;

import dk.opi.io.RbxIOException;

import javafish.clients.opc.StandInOpcServer;

public class OpcGroup {

    private final StandInOpcServer server;

    OpcGroup(StandInOpcServer server) {
        this.server = server;
    }

    /**
     * The item answers in its register's own type, whatever dataType asks for.
     */
    public OpcItem addItem(String itemName, String accessPath, boolean active, int dataType, String description) throws RbxIOException {
        return new OpcItem(server, itemName, description);
    }
}
