/*
 * An immutable reading of one named register. It holds the value, the sample time as text, the
 * reading properties, a maintenance flag and an optional threshold number. The constructor
 * requires a sample time and keeps any threshold within 0 to 3. Equality and hash use only the
 * name, so two readings of one register taken at different times compare equal.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.RegisterNameValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;

class RegisterNameValue implements RegisterNameValueI, Serializable
{
    final String name;
    final String value;
    final String sampleTimeStr;
    final ReadingPropertiesI readingProperties;
    final boolean inMaintenance;
    final Integer thresholdNum;

    RegisterNameValue(String name, String value, String sampleTimeStr, ReadingPropertiesI readingProperties, boolean inMaintenance, Integer thresholdNum)
    {
        this.name = name;
        this.value = value;
        Assert.notNull(sampleTimeStr, "No sampleTimeStr");
        this.sampleTimeStr = sampleTimeStr;
        this.readingProperties = readingProperties;
        this.inMaintenance = inMaintenance;
        // A null thresholdNum means no threshold and skips the range check; otherwise 0 to 3
        // passes and, for example, 4 fails the second Assert.
        if (thresholdNum != null)
        {
            Assert.isTrue(thresholdNum >= 0);
            Assert.isTrue(thresholdNum <= 3);
        }
        this.thresholdNum = thresholdNum;
    }

    @Override
    public String toString()
    {
        String value = this.value;
        // readingProperties is dereferenced here but not checked in the constructor, so it must be
        // non-null before toString is called.
        if (readingProperties.isInError())
        {
            value = "ERR";
        }
        return name + " " + value + " " + sampleTimeStr;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegisterNameValue that = (RegisterNameValue) o;

        // Value, time and flags are ignored, so a set or map keyed by these objects holds at most
        // one reading per register name.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getSampleTimeStr()
    {
        return sampleTimeStr;
    }

    @Override
    public boolean isInMaintenance()
    {
        return inMaintenance;
    }

    @Override
    public ReadingPropertiesI getReadingProperties()
    {
        return readingProperties;
    }

    @Override
    public Integer getThresholdNum()
    {
        return thresholdNum;
    }

    @Override
    public String getValue()
    {
        return value;
    }
}
