// Stand-in for CoInitializeException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class CoInitializeException extends Exception {
}
