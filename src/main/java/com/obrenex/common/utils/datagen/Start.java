package com.obrenex.common.utils.datagen;

/**
 * A place to start reading a RawDataValues sequence. Each getNextStart is one place further on
 * than the one before, so sequences started one after another do not all begin alike.
 */
public class Start {

    private static int count;

    final int index;

    private Start(int index) {
        this.index = index;
    }

    public static synchronized Start getNextStart() {
        return new Start(count++);
    }
}
