/*
 * Stand-in for JOpc of JEasyOPC (javafish.clients.opc), the OPC client library that needs a Windows
 * DLL: synchronous reads and writes go to the in-memory StandInOpcServer. That server needs no
 * groups or items registered, so those calls change nothing.
 */
package javafish.clients.opc;

import javafish.clients.opc.component.OpcGroup;
import javafish.clients.opc.component.OpcItem;
import javafish.clients.opc.exception.ComponentNotFoundException;
import javafish.clients.opc.exception.SynchReadException;
import javafish.clients.opc.exception.SynchWriteException;
import javafish.clients.opc.exception.UnableAddGroupException;
import javafish.clients.opc.exception.UnableAddItemException;
import javafish.clients.opc.exception.UnableRemoveGroupException;
import javafish.clients.opc.exception.UnableRemoveItemException;
import javafish.clients.opc.variant.Variant;

public class JOpc {

    private final StandInOpcServer server = StandInOpcServer.getInstance();

    /**
     * Host, server and client names pick a real OPC server; the stand-in has only the one.
     */
    public JOpc(String host, String serverProgId, String clientName) {
    }

    public void addGroup(OpcGroup group) {
    }

    public void removeGroup(OpcGroup group) {
    }

    public void registerGroup(OpcGroup group) throws UnableAddGroupException {
    }

    public void registerItem(OpcGroup group, OpcItem item) throws UnableAddItemException, ComponentNotFoundException {
    }

    public void unregisterItem(OpcGroup group, OpcItem item) throws UnableRemoveItemException {
    }

    public void unregisterGroup(OpcGroup group) throws UnableRemoveGroupException {
    }

    /**
     * A new item holding the register's value and quality; SynchReadException when the register
     * file lacks it.
     */
    public OpcItem synchReadItem(OpcGroup group, OpcItem item) throws SynchReadException {
        StandInOpcServer.Register register;
        try {
            register = server.read(item.getItemName());
        } catch (IllegalArgumentException e) {
            throw new SynchReadException(e.getMessage());
        }
        OpcItem read = new OpcItem(item.getItemName(), true, "");
        read.setValue(new Variant(register.type, register.value));
        read.setQuality(register.good);
        return read;
    }

    /**
     * Stores the item's value in the register's own type; SynchWriteException when the register
     * file lacks it or the value does not convert.
     */
    public void synchWriteItem(OpcGroup group, OpcItem item) throws SynchWriteException {
        try {
            server.write(item.getItemName(), item.getValue());
        } catch (IllegalArgumentException e) {
            throw new SynchWriteException(e.getMessage());
        }
    }
}
