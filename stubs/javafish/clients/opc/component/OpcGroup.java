/*
 * Stand-in for OpcGroup of JEasyOPC (javafish.clients.opc), the OPC client library; see
 * StandInOpcServer. The in-memory server reads items by name, so group membership changes nothing.
 */
package javafish.clients.opc.component;

public class OpcGroup {

    public OpcGroup(String groupName, boolean active, int updateRate, float percentDeadBand) {
    }

    public void addItem(OpcItem item) {
    }

    public void removeItem(OpcItem item) {
    }
}
