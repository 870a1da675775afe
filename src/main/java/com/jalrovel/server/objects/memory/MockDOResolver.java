/*
 * Resolves no raw Cayenne commands: each command is only reported through Err.pr, and the store
 * argument is not used.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.DOResolverI;
import com.obrenex.common.store.EntityManagedDataStoreI;
import com.obrenex.common.utils.Err;

public class MockDOResolver implements DOResolverI {

    @Override
    public void rawCayenneCmd(String cmd, EntityManagedDataStoreI store) {
        Err.pr("Ignoring CMD: " + cmd);
    }

}
