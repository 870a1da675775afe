// Stand-in for UnableIBrowseException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableIBrowseException extends Exception {
}
