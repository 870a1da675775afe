/*
 * Represents one gas on a sample point and owns the list of its readings, keeping both
 * relationships consistent from either end. Equality, hashing, toKey and toString are all
 * delegated to a GasPointHelper, through equalsByPK and hashCodeByPK for comparison. Each instance
 * takes a sequence number from a static counter that appears only in trace messages, and pr
 * discards those.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.GasPointHelper;
import com.jalrovel.server.objects.HasHelperI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;

import java.util.ArrayList;
import java.util.List;

public class MockGasPoint implements GasPointI, HasHelperI {
    private transient GasPointHelper  gasPointHelper;
    private String                    gasName;
    /**
     * Typed as MockSamplePoint, so setSamplePointI casts its argument and another SamplePointI
     * implementation fails with ClassCastException before any list is touched.
     */
    private MockSamplePoint               samplePoint;
    private List<ReadingI>            readings = new ArrayList<>();

    /**
     * Shared across all instances; ids start at 1 and only label trace messages.
     */
    private static int constructedTimes;
    private int id;
    
    private static final boolean DEBUG = false;

    public MockGasPoint() {
        gasPointHelper = new GasPointHelper(this);
        constructedTimes++;
        id = constructedTimes;
    }
    
    /**
     * equals and hashCode both go through the helper's by-PK methods, so they agree with each
     * other as hash-based collections require.
     */
    @Override
    public boolean equals(Object o) {
        return gasPointHelper.equalsByPK(o);
    }

    @Override
    public int hashCode() {
        return gasPointHelper.hashCodeByPK();
    }

    @Override
    public CanBeEqualI getHelper() {
        return gasPointHelper;
    }

    @Override
    public String getGasName() {
        return gasName;
    }

    @Override
    public void setGasName(String gasName) {
        this.gasName = gasName;
        pr("MockGasPoint now given gas name <" + gasName + ">, has ID: " + id);
    }

    /**
     * Needs a non-null sample point, whose gas point list is read; this gas point is added only
     * when containsByPK does not already find it there.
     */
    @Override
    public void setSamplePointI(SamplePointI samplePointI) {
        this.samplePoint = (MockSamplePoint) samplePointI;
        List<GasPointI> gasPointIs = samplePointI.getGasPointIs();
        pr("MockGasPoint now given samplePoint <" + samplePointI + ">, has ID: " + id);
        if (!MockUtils.containsByPK(gasPointIs, this)) {
            samplePointI.addToGasPointIs(this);
        }
    }

    @Override
    public SamplePointI getSamplePointI() {
        return samplePoint;
    }

    @Override
    public List<ReadingI> getReadingIs() {
        return readings;
    }

    /**
     * Appends, then points the reading back here only if it points elsewhere, so a reading whose
     * setGasPointI calls back in does not loop.
     */
    @Override
    public void addToReadingIs(ReadingI reading) {
        readings.add(reading);
        if (reading.getGasPointI() !=  this) {
            reading.setGasPointI(this);
        }
    }

    /**
     * Clears the reading's gas point only when it refers to this one, so a reading already moved
     * to another gas point keeps that link.
     */
    @Override
    public void removeFromReadingIs(ReadingI reading) {
        readings.remove(reading);
        if (reading.getGasPointI() == this) {
            reading.setGasPointI(null);
        }
    }

    @Override
    public String toKey() {
        return gasPointHelper.toKey();
    }

    @Override
    public String toString() {
        return gasPointHelper.helperToString();
    }

    /**
     * The body is empty, so every trace message passed in is dropped.
     */
    private static void pr(String s) {
    }
}
