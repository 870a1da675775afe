/*
 * Stand-in for JOpcBrowser of JEasyOPC (javafish.clients.opc), the OPC client library: browses the
 * in-memory StandInOpcServer, whose address space is flat (no branches, every register a leaf).
 */
package javafish.clients.opc.browser;

import javafish.clients.opc.StandInOpcServer;
import javafish.clients.opc.exception.CoInitializeException;
import javafish.clients.opc.exception.ConnectivityException;
import javafish.clients.opc.exception.UnableAddGroupException;
import javafish.clients.opc.exception.UnableAddItemException;
import javafish.clients.opc.exception.UnableBrowseBranchException;
import javafish.clients.opc.exception.UnableBrowseLeafException;
import javafish.clients.opc.exception.UnableIBrowseException;

public class JOpcBrowser {

    private StandInOpcServer server;

    public JOpcBrowser(String host, String serverProgId, String clientName) {
    }

    /**
     * COM needs no initialising for a server in this process.
     */
    public static void coInitialize() throws CoInitializeException {
    }

    public void connect() throws ConnectivityException {
        server = StandInOpcServer.getInstance();
    }

    public void disconnect() {
        server = null;
    }

    public String[] getOpcBranch(String branch) throws UnableBrowseBranchException, UnableIBrowseException {
        return new String[0];
    }

    /**
     * Every register name, whatever the branch.
     */
    public String[] getOpcItems(String branch, boolean download) throws UnableBrowseLeafException,
            UnableAddGroupException, UnableAddItemException, UnableIBrowseException {
        return server.getNames();
    }
}
