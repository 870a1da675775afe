// Stand-in for UnableAddItemException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableAddItemException extends Exception {
}
