/*
 * Registers an OPC group and its items with a JOpc client for a check, then undoes that when the
 * check is over unless keepRegistered is set. chkinGroupAndItems adds each new item to the group
 * and to alreadyItems, adds the group to the client, then registers the group and each item with
 * the server. finishedChecking walks alreadyItems in reverse of that work: items first, then the
 * group. The two calls share group and alreadyItems, so chkinGroupAndItems comes first and
 * finishedChecking ends the cycle. setDontRegister must be called before either of them to skip
 * the server calls.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.List;

import javafish.clients.opc.JOpc;
import javafish.clients.opc.component.OpcGroup;
import javafish.clients.opc.component.OpcItem;
import javafish.clients.opc.exception.ComponentNotFoundException;
import javafish.clients.opc.exception.UnableAddGroupException;
import javafish.clients.opc.exception.UnableAddItemException;
import javafish.clients.opc.exception.UnableRemoveGroupException;
import javafish.clients.opc.exception.UnableRemoveItemException;

/**
 * Easier way to register and de-register group and all its items
 */
public class JEasyGrouper {
    private JOpc jopc = null;
    /**
     * When true, finishedChecking only drops local tracking and leaves the group and its items
     * added to the client and registered.
     */
    private boolean keepRegistered;
    private String serverName;
    private OpcGroup group;
    /**
     * Items accepted since the last finishedChecking; used to reject repeats across calls and as
     * the list of items to unregister.
     */
    private List<OpcItem> alreadyItems = new ArrayList<>();
    /**
     * Skips only the register and unregister calls; the local add and remove on the group and
     * client still happen.
     */
    private boolean dontRegister = false;

    public JEasyGrouper(JOpc jopc, boolean keepRegistered, String serverName) {
        Assert.notNull(jopc, "No jopc");
        this.jopc = jopc;
        this.keepRegistered = keepRegistered;
        this.serverName = serverName;
    }

    public List<OpcItem> getItems() {
        return alreadyItems;
    }

    public JOpc getJopc() {
        return jopc;
    }

    public OpcGroup getGroup() {
        return group;
    }

    /**
     * When set, the group and its items are not registered with (or unregistered from) the OPC server.
     */
    public void setDontRegister(boolean value) {
        this.dontRegister = value;
    }

    /**
     * Example on a fresh grouper: items [A, B] are both added and registered. A later call with
     * [B] before finishedChecking reports a repeat for B, because alreadyItems still holds it.
     */
    public void chkinGroupAndItems(OpcGroup group, List<OpcItem> items) {
        if (group != null)
            this.group = group;
        else
            Err.error("Only one group per OpcRegisterValidator");
        for (int i = 0; i < items.size(); i++) {
            OpcItem item = items.get(i);
            // contains uses equals, so an item equal to one already held is reported rather than
            // added twice.
            if (!(alreadyItems.contains(item))) {
                group.addItem(item);
                alreadyItems.add(item);
            } else
                Err.error("Repeat of item <" + item.getItemName() + ">");
        }
        // The group is added and registered before the item loop, which registers each item into
        // this group.
        jopc.addGroup(group);
        if (!dontRegister) {
            try {
                jopc.registerGroup(group);
            } catch (UnableAddGroupException e) {
                Err.error(e);
            }
        }
        // register each item with the server
        for (int i = 0; i < items.size(); i++) {
            OpcItem item = items.get(i);
            if (!dontRegister) {
                try {
                    jopc.registerItem(group, item);
                } catch (UnableAddItemException e) {
                    // Failures are reported per item, and the loop goes on with the next one;
                    // serverName is used only in these messages.
                    Err.error("Unable to add register item <" + item.getItemName() + "> to OPC server <" + serverName + ">");
                } catch (ComponentNotFoundException e) {
                    Err.error("Unable to find register item <" + item.getItemName() + "> on OPC server <" + serverName + ">");
                }
            }
        }
    }

    /**
     * Call after setting register values
     */
    public void finishedChecking() {
        // After either branch, group is null and alreadyItems is empty, so the grouper can take a
        // new group.
        if (!keepRegistered) {
            // remove all the items from the OPC server
            for (int i = 0; i < alreadyItems.size(); i++) {
                OpcItem item = alreadyItems.get(i);
                if (!dontRegister) {
                    try {
                        jopc.unregisterItem(group, item);
                    } catch (UnableRemoveItemException e) {
                        Err.error(e);
                    }
                }
                // Local removal happens even when dontRegister is set, matching the unconditional
                // addItem in chkinGroupAndItems.
                group.removeItem(item);
            }
            alreadyItems.clear();
            // remove group
            if (!dontRegister) {
                try {
                    jopc.unregisterGroup(group);
                } catch (UnableRemoveGroupException e) {
                    Err.error(e);
                }
            }
            // The group leaves the client only after all its items have been unregistered and
            // removed.
            jopc.removeGroup(group);
            group = null;
        } else {
            // The group stays added and registered with the client; only this grouper forgets it.
            alreadyItems.clear();
            group = null;
        }
    }

}
