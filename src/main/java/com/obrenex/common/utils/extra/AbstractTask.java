package com.obrenex.common.utils.extra;

import com.obrenex.common.utils.Err;

/**
 * A task whose work is done by the object newTask makes. go runs it in the caller's thread, so
 * tasks are never asynchronous. The title, the estimated duration (ms) and the completed phrase
 * are reported around the run.
 */
public abstract class AbstractTask implements TaskI {

    private String title;
    private String completedPhrase;
    private int duration;
    private boolean done;

    /**
     * The container given to go, for the work to record a failure in.
     */
    protected ErrorMsgContainer err;

    /**
     * Does the work and returns the object that did it.
     */
    public abstract Object newTask();

    public void go(ErrorMsgContainer err) {
        this.err = err;
        Err.pr(title + " (estimated " + duration + " ms)");
        newTask();
        Err.pr(done ? completedPhrase : title + " did not complete: " + err);
    }

    public boolean isAsynchronous() {
        return false;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected void setCompletedPhrase(String completedPhrase) {
        this.completedPhrase = completedPhrase;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }

    protected void setDone(boolean done) {
        this.done = done;
    }
}
