// Stand-in for UnableRemoveItemException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableRemoveItemException extends Exception {
}
