package com.obrenex.common.utils.extra;

/**
 * Handed to a task for it to record whether what it was doing failed.
 */
public class ErrorMsgContainer {

    private final String doing;

    public boolean isInError;

    /**
     * @param doing what the task is doing, e.g. "Connecting to ..."
     */
    public ErrorMsgContainer(String doing) {
        this.doing = doing;
    }

    public String toString() {
        return doing + (isInError ? ": in error" : "");
    }
}
