/*
 * Collects the names of the OPC servers reported by OpcClientApi and reduces them through
 * StoreUtils.nonRedundantServerNames. main writes the result, one name per line, to the file named
 * by its first argument.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.FileUtils;
import com.obrenex.common.utils.Utils;

import dk.opi.io.IOServerInfo;
import dk.opi.io.RbxIOException;
import dk.opi.io.opc.opcclient.OpcClientApi;

import java.util.ArrayList;
import java.util.List;

public class AllOPCServers {

    /**
     * Raw names, in the order getServerInfo returns them, before reduction.
     */
    private List<String> redundantServerNames = new ArrayList();

    public List<String> serverNames;

    public AllOPCServers() {
        Err.error("No longer being maintained");
        IOServerInfo[] ioServerInfoArray = null;
        try {
            ioServerInfoArray = OpcClientApi.getServerInfo();
        } catch (RbxIOException e) {
            Err.error(e);
        }
        for (int i = 0; i < ioServerInfoArray.length; i++) {
            IOServerInfo ioServerInfo = ioServerInfoArray[i];
            redundantServerNames.add(ioServerInfo.getName());
        }
        serverNames = StoreUtils.nonRedundantServerNames(redundantServerNames);
    }

    public static void main( String[] args )
    {
        AllOPCServers allServers = new AllOPCServers();
        // args[0] is required, and running with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String outputFileName = args[0];
        FileUtils.writeFile(Utils.listToLineSeparatedStr(allServers.serverNames), outputFileName);
        Err.pr("Server list has been written to file <" + FileUtils.getWorkingDir() + outputFileName + ">");
    }
}
