// Stand-in for UnableBrowseLeafException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableBrowseLeafException extends Exception {
}
