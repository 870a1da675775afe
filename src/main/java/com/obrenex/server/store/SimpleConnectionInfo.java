/*
 * Abstract ConnectionInfo subtype that only forwards the remote IP and name to its parent.
 */
package com.obrenex.server.store;

import com.obrenex.common.store.ConnectionInfo;

public abstract class SimpleConnectionInfo extends ConnectionInfo {

    public SimpleConnectionInfo(String remoteIP, String remoteName) {
        super(remoteIP, remoteName);
    }

}
