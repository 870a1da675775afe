// Stand-in for ComponentNotFoundException of JEasyOPC (javafish.clients.opc), the OPC client library; see StandInOpcServer.
package javafish.clients.opc.exception;

public class ComponentNotFoundException extends Exception {
}
