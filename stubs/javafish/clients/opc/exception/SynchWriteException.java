// Stand-in for SynchWriteException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class SynchWriteException extends Exception {

    public SynchWriteException(String message) {
        super(message);
    }
}
