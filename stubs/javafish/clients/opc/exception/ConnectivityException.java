// Stand-in for ConnectivityException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class ConnectivityException extends Exception {
}
