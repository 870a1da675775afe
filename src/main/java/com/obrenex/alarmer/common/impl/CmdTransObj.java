/*
 * Pairs a command received from the server with its details. Both are required and checked on
 * construction, and the pair is Serializable. toSentence delegates to the details, while toString
 * shows only the command.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.CmdTransObjI;
import com.obrenex.alarmer.common.domain.FromServerCmdI;
import com.obrenex.alarmer.common.domain.OtherDetailsI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;

class CmdTransObj implements CmdTransObjI, Serializable {

    private final FromServerCmdI fromServerCmd;
    private final OtherDetailsI details;

    CmdTransObj(FromServerCmdI fromServerCmd, OtherDetailsI details) {
        Assert.notNull(fromServerCmd, "No fromServerCmd");
        this.fromServerCmd = fromServerCmd;

        // The command is checked first so that this message can name it.
        Assert.notNull(details, "No details specified for " + fromServerCmd);
        this.details = details;
    }

    public String toSentence() {
        return details.toSentence();
    }

    public String toString() {
        return fromServerCmd.toString();
    }

    public FromServerCmdI getFromServerCmd() {
        return fromServerCmd;
    }

    public OtherDetailsI getDetails() {
        return details;
    }
}
