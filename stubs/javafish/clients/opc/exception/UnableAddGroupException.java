// Stand-in for UnableAddGroupException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableAddGroupException extends Exception {
}
