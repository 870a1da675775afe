/*
 * Stand-in for OpcGroup of the com.netmodule.jpc OPC bridge client library: a group of items,
 * addressed by server handles.
 */
package com.netmodule.jpc.driver.opc;

public class OpcGroup {

    private int itemCount;

    /**
     * One server handle per name, its place in this group; the stand-in keeps no client handles.
     */
    public int[] addItems(String[] names, int[] clientHandles) {
        int[] serverHandles = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            serverHandles[i] = itemCount++;
        }
        return serverHandles;
    }

    /**
     * One new item per server handle; the source (cache or device) makes no difference here.
     */
    public OpcItem[] read(int source, int[] serverHandles) {
        OpcItem[] items = new OpcItem[serverHandles.length];
        for (int i = 0; i < serverHandles.length; i++) {
            items[i] = new OpcItem();
        }
        return items;
    }
}
