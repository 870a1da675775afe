// Stand-in for RbxIOException of the dk.opi.io OPC client library; see javafish.clients.opc.StandInOpcServer.
package dk.opi.io;

public class RbxIOException extends Exception {

    public RbxIOException(String message) {
        super(message);
    }
}
