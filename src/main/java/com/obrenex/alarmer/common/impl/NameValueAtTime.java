/*
 * Pairs a name with a ValueAtTimeI built by one of two factories; the private constructor leaves
 * those factories and the shared empty instance as the only sources. The timed factory attaches
 * the caller's ReadingPropertiesI, while the untimed one passes a null time and a new
 * ReadingProperties built with false. _indexOf searches an array by name.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO similar NameValueI except has both name and ValueAtTime instances
 * There is a similar NameValue class which does not include an actual time of the reading
 */
public class NameValueAtTime implements NameValueAtTimeI {
    private String name;
    private ValueAtTimeI value;
    private boolean empty = false;
    /**
     * Built when the class loads, with empty set to true and both name and value null.
     */
    public static final NameValueAtTime EMPTY_NAMEVALUE_INSTANCE = emptyInstance();

    public static NameValueAtTime _newInstance(String name, BigDecimal value, Date actualTime, String reason, ReadingPropertiesI rp) {
        NameValueAtTime nvat = new NameValueAtTime();
        nvat.name = name;
        // The reason is prefixed with In NameValueAtTime b/c before it reaches
        // ValueAtTime._newInstance.
        final ValueAtTimeI vAtTime = ValueAtTime._newInstance(actualTime, "In NameValueAtTime b/c " + reason, value);
        vAtTime.setReadingProperties(rp);
        nvat.value = vAtTime;

        return nvat;
    }

    public static NameValueAtTime _newInstance(String name, BigDecimal value, String reason) {
        NameValueAtTime nvat = new NameValueAtTime();
        nvat.name = name;
        final ValueAtTimeI vAtTime = ValueAtTime._newInstance(null/*time*/, "In NameValueAtTime b/c " + reason, value);
        vAtTime.setReadingProperties(new ReadingProperties(/*inComms*/false));
        nvat.value = vAtTime;

        return nvat;
    }

    private static NameValueAtTime emptyInstance() {
        NameValueAtTime nvat = new NameValueAtTime();
        nvat.empty = true;
        return nvat;
    }

    public boolean isEmpty() {
        return empty;
    }

    private NameValueAtTime() {
    }

    @Override
    public String toString() {
        return name + ", " + value;
    }

    /**
     * Returns the first index whose name equals the given one, or -1 if none does. Every element
     * checked must return a non-null name, which rules out EMPTY_NAMEVALUE_INSTANCE.
     */
    public static int _indexOf(NameValueAtTimeI[] nvsat, String name) {
        int region = -1;
        for (int i = 0; i < nvsat.length; i++) {
            if (nvsat[i].getName().equals(name)) {
                region = i;
                break;
            }
        }
        return region;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ValueAtTimeI getValue() {
        return value;
    }
}
