package com.obrenex.alarmer.common.domain.objects;

import java.util.List;

public interface GasPointI {

    /** Which gas the sample point is showing, e.g. CO, SO2, etc. */
    String getGasName();

    /**
     * The sample point is set here. SamplePointI.addToGasPointIs is the separate call for the
     * other side of the link.
     */
    void setSamplePointI(SamplePointI samplePointI);
    SamplePointI getSamplePointI();

    List<ReadingI> getReadingIs();
    void addToReadingIs(ReadingI readingIArg);
    void removeFromReadingIs(ReadingI readingIArg);
    void setGasName(String gasName);

    /** Key for indexing a collection of GasPointIs */
    String toKey();
}
