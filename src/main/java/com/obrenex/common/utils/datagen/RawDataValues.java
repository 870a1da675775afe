package com.obrenex.common.utils.datagen;

/**
 * A named sequence of simulated raw values, read one at a time.
 */
public class RawDataValues {

    private final String name;
    private final Object[] values;
    /** Index of the value last given; -1 before the first. */
    private int position = -1;

    public RawDataValues(String name, Object[] values) {
        this.name = name;
        this.values = values;
    }

    /**
     * With a start, gives the value at that place (counted round the sequence) and reads on from
     * there. Without one, gives the value after the last one given, and after the last value
     * does as onLast says.
     */
    public Object getValue(Start start, OnLast onLast) {
        if (start != null) {
            position = start.index % values.length;
        } else if (position < values.length - 1) {
            position++;
        } else if (onLast == OnLast.RESTART) {
            position = 0;
        }
        return values[position];
    }

    public String toString() {
        return name;
    }
}
