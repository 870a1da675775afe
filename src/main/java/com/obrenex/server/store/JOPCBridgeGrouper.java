/*
 * Tracks OPC items by name in a single group, assigns client handles itself, gets server handles
 * from the group and reads values by those handles. The order of use is addItemName for each name,
 * then createServerHandlesFromNames, then getItems; lookups by OpcItem only work after getItems.
 * Every per-item array is built in bridgeItems order, and results from the group are stored back
 * by position, with only their length asserted.
 */
package com.obrenex.server.store;

import com.netmodule.jpc.driver.opc.OpcGroup;
import com.netmodule.jpc.driver.opc.OpcItem;
import com.obrenex.common.utils.Assert;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses one group and manually creates and keeps track of server item handles.
 */
public class JOPCBridgeGrouper {

    /**
     * One tracked name; serverHandle is set by createServerHandlesFromNames and item by the latest
     * getItems.
     */
    private static class BridgeItem {
        String name;
        Integer clientHandle;
        OpcItem item;
        Integer serverHandle;

        private BridgeItem(String n, Integer ch) {
            name = n;
            clientHandle = ch;
        }
    }

    /**
     * Starts at 0 and grows by one per addItemName, so handles are 0, 1, 2 in the order added and
     * are never reused.
     */
    private int currentClientHandle = 0;
    private final OpcGroup opcGroup;
    private List<BridgeItem> bridgeItems = new ArrayList<>();

    /**
     * @param opc there must be a connected opc
     */
    public JOPCBridgeGrouper(OpcGroup opc) {
        opcGroup = opc;
    }

    public void addItemName(String n) {
        // Post-increment: the first name gets handle 0. A duplicate name still gets its own new
        // handle.
        BridgeItem bridgeItem = new BridgeItem(n, currentClientHandle++);
        bridgeItems.add(bridgeItem);
    }

    /** (Re)build the entire list of item server handles. */
    public void createServerHandlesFromNames()  {
        // serverHandles[i] goes onto bridgeItems[i]. Calling again re-adds every name and
        // overwrites all server handles.
        int[] serverHandles = opcGroup.addItems(getItemNames(), getClientHandles());
        Assert.isTrue(serverHandles.length == bridgeItems.size());
        for (int i=0; i<bridgeItems.size(); i++) {
            bridgeItems.get(i).serverHandle = serverHandles[i];
        }
    }

    /**
     * When we need them, we go to the server
     */
    public List<OpcItem> getItems() {
        // Each call reads from the server again and replaces the item on every BridgeItem.
        List<OpcItem> opcItems = new ArrayList<>();
        // 2 is the data source passed to the read
        OpcItem[] readItems = opcGroup.read(2, getServerHandles());
        Assert.isTrue(readItems.length == bridgeItems.size());
        for (int i=0; i<bridgeItems.size(); i++) {
            OpcItem item = readItems[i];
            bridgeItems.get(i).item = item;
            opcItems.add(item);
        }
        return opcItems;
    }

    private String[] getItemNames() {
        String[] names = new String[bridgeItems.size()];
        for (int i=0; i<bridgeItems.size(); i++) {
            names[i] = bridgeItems.get(i).name;
        }
        return names;
    }

    /**
     * Compares by identity, so only instances from the most recent getItems match; no match trips
     * Assert.notNull.
     */
    public String getItemName(OpcItem opcItem) {
        String itemName = null;
        for (int i=0; i<bridgeItems.size(); i++) {
            BridgeItem bridgeItem = bridgeItems.get(i);
            if (bridgeItem.item == opcItem) {
                itemName = bridgeItem.name;
                break;
            }
        }
        Assert.notNull(itemName, "No result");
        return itemName;
    }

    /**
     * The Integer field is unboxed for ==, so this compares handle values, not objects.
     */
    public String getItemName(int clientHandle) {
        String itemName = null;
        for (int i=0; i<bridgeItems.size(); i++) {
            BridgeItem bridgeItem = bridgeItems.get(i);
            if (bridgeItem.clientHandle == clientHandle) {
                itemName = bridgeItem.name;
                break;
            }
        }
        Assert.notNull(itemName, "No result");
        return itemName;
    }

    /**
     * -99 works as a not-found marker because real handles start at 0 and only increase. Example:
     * after adding "a" then "b", getClientHandle("b") returns 1. The first match wins if a name is
     * repeated.
     */
    public int getClientHandle(String itemName) {
        int clientHandle = -99;
        for (int i=0; i<bridgeItems.size(); i++) {
            BridgeItem bridgeItem = bridgeItems.get(i);
            if (bridgeItem.name.equals(itemName)) {
                clientHandle = bridgeItem.clientHandle;
                break;
            }
        }
        Assert.isFalse(clientHandle == -99);
        return clientHandle;
    }

    private int[] getClientHandles() {
        int[] clientHandles = new int[bridgeItems.size()];
        for (int i=0; i<bridgeItems.size(); i++) {
            clientHandles[i] = bridgeItems.get(i).clientHandle;
        }
        return clientHandles;
    }

    private int[] getServerHandles() {
        int[] serverHandles = new int[bridgeItems.size()];
        for (int i=0; i<bridgeItems.size(); i++) {
            serverHandles[i] = bridgeItems.get(i).serverHandle;
        }
        return serverHandles;
    }

    public OpcGroup getOpcGroup() {
        return opcGroup;
    }
}
