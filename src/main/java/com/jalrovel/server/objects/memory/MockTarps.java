package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.TarpsHelper;
import com.obrenex.alarmer.common.domain.objects.TarpsI;

/**
 * In-memory TarpsI: the text for each of the levels zero to three. Access by level goes through
 * TarpsHelper, as for the Cayenne Tarps.
 */
public class MockTarps implements TarpsI {

    private String zero;
    private String one;
    private String two;
    private String three;

    private final TarpsHelper tarpsHelper;

    public MockTarps() {
        tarpsHelper = new TarpsHelper(this);
    }

    public String get(int index) {
        return tarpsHelper.get(index);
    }

    public void set(int index, String value) {
        tarpsHelper.set(index, value);
    }

    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }
}
