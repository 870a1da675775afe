/*
 * Stand-in for OpcGroup of the com.netmodule.jpc OPC bridge client library: a group of items on
 * the in-memory javafish.clients.opc.StandInOpcServer, addressed by server handles.
 */
package com.netmodule.jpc.driver.opc;

import java.util.ArrayList;
import java.util.List;

import javafish.clients.opc.StandInOpcServer;

public class OpcGroup {

    private final StandInOpcServer server = StandInOpcServer.getInstance();
    private final List<String> itemNames = new ArrayList<>();

    /**
     * One server handle per name, its place in this group; the stand-in keeps no client handles.
     */
    public int[] addItems(String[] names, int[] clientHandles) {
        int[] serverHandles = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            serverHandles[i] = itemNames.size();
            itemNames.add(names[i]);
        }
        return serverHandles;
    }

    /**
     * One new item per server handle. The source (cache or device) makes no difference here; a
     * register the register file lacks comes back with no value and bad quality.
     */
    public OpcItem[] read(int source, int[] serverHandles) {
        OpcItem[] items = new OpcItem[serverHandles.length];
        for (int i = 0; i < serverHandles.length; i++) {
            String name = itemNames.get(serverHandles[i]);
            try {
                StandInOpcServer.Register register = server.read(name);
                items[i] = new OpcItem(name, register.value, register.good);
            } catch (IllegalArgumentException e) {
                items[i] = new OpcItem(name, null, false);
            }
        }
        return items;
    }
}
