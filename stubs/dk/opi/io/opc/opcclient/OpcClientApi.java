/*
 * Stand-in for OpcClientApi of the dk.opi.io OPC client library: a client of the in-memory
 * javafish.clients.opc.StandInOpcServer, the only server there is.
 */
package dk.opi.io.opc.opcclient;

import dk.opi.io.IOServerInfo;
import dk.opi.io.RbxIOException;

import javafish.clients.opc.StandInOpcServer;

public class OpcClientApi {

    private final StandInOpcServer server = StandInOpcServer.getInstance();

    /**
     * Host and server names pick a real OPC server; the stand-in has only the one.
     */
    public OpcClientApi(String hostName, String serverName) {
    }

    public static IOServerInfo[] getServerInfo() throws RbxIOException {
        return new IOServerInfo[] {new IOServerInfo(StandInOpcServer.class.getSimpleName())};
    }

    public OpcGroup addGroup(String groupName, boolean active, int updateRate, float percentDeadBand) throws RbxIOException {
        return new OpcGroup(server);
    }
}
