// Stand-in for SynchReadException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class SynchReadException extends Exception {

    public SynchReadException(String message) {
        super(message);
    }
}
