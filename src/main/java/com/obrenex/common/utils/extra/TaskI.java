package com.obrenex.common.utils.extra;

/**
 * A piece of work, such as connecting to a data store, started with go.
 */
public interface TaskI {
    /**
     * Runs the task; err is where it records whether it failed.
     */
    void go(ErrorMsgContainer err);

    /**
     * When false, the work is finished by the time go returns.
     */
    boolean isAsynchronous();
}
