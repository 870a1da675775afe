// Stand-in for UnableBrowseBranchException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class UnableBrowseBranchException extends Exception {
}
