/*
 * Wraps a java.util.concurrent.Semaphore so package code can acquire and release permits under a
 * settable name. Trace messages around each call print only when DEBUG is switched on.
 */
package com.obrenex.common.store;

import com.obrenex.common.utils.Err;

import java.util.concurrent.Semaphore;

public class MySemaphore
{
    private static final boolean DEBUG = false;

    private final Semaphore semaphore;
    private String name;
    /**
     * Static, so it is shared by every instance: the count in the acquire trace sums acquires
     * across all semaphores, not per name.
     */
    private static int times = 0;

    MySemaphore(int parallelPermits, boolean fair)
    {
        semaphore = new Semaphore(parallelPermits, fair);
    }

    void release()
    {
        pr("About to release: " + name);
        semaphore.release();
        pr("Done release of: " + name);
    }

    void acquire() throws InterruptedException
    {
        times++;
        pr("About to aquire: <" + name + "> times " + times);
        if(times == 0)
            Err.stack();
        semaphore.acquire();
        pr("Done aquire of: " + name);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private static void pr(String s)
    {
        if(DEBUG)
        {
            Err.pr(s);
        }
    }
}
