/*
 * Identifies one OPC branch by host, server and branch name. toString joins them with ", ", for
 * example "localhost, S, B".
 */
package com.obrenex.server.store;

class BranchInfo {
    String hostName;
    String serverName;
    String branchName;

    BranchInfo(String hostName, String serverName, String branchName) {
        this.hostName = hostName;
        this.serverName = serverName;
        this.branchName = branchName;
    }

    @Override
    public String toString() {
        return hostName + ", " + serverName + ", " + branchName;
    }
}
