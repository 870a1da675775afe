// Stand-in for UnableRemoveGroupException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableRemoveGroupException extends Exception {
}
