package com.obrenex.common.utils;

import java.util.Arrays;

/**
 * Reporting. pr prints to stdout; error prints and then throws an unchecked exception; stack
 * prints where it was called from.
 */
public class Err {

    public static void pr() {
        System.out.println();
    }

    public static void pr(Object msg) {
        System.out.println(msg);
    }

    /** Prints only when visible is true. */
    public static void pr(boolean visible, Object msg) {
        if (visible) pr(msg);
    }

    /** Prints, marked with the note, only when the note is visible. */
    public static void pr(AppNote note, Object msg) {
        if (note.isVisible()) pr(note.getMarker() + msg);
    }

    public static void error() {
        error("Err.error() called");
    }

    /**
     * msg may be a message, an array or list of messages, or a Throwable (which becomes the
     * cause of the exception thrown).
     */
    public static void error(Object msg) {
        if (msg instanceof Object[]) msg = Arrays.asList((Object[]) msg);
        pr("ERROR: " + msg);
        if (msg instanceof Throwable) throw new RuntimeException((Throwable) msg);
        throw new RuntimeException(String.valueOf(msg));
    }

    public static void stack() {
        stack("Err.stack()");
    }

    public static void stack(String msg) {
        new Throwable(msg).printStackTrace(System.out);
    }
}
