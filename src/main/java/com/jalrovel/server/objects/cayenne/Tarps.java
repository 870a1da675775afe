/*
 * Indexed string values read and written through a TarpsHelper created once per instance; get and
 * set pass the index and value straight to it.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.TarpsHelper;
import com.jalrovel.server.objects.cayenne.auto._Tarps;
import com.obrenex.alarmer.common.domain.objects.TarpsI;

public class Tarps extends _Tarps implements TarpsI {

    private final TarpsHelper tarpsHelper;

    public Tarps() {
        tarpsHelper = new TarpsHelper(this);
    }

    public String get(int index) {
        return tarpsHelper.get(index);
    }

    public void set(int index, String value) {
        tarpsHelper.set(index, value);
    }

}
