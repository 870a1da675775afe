// Stand-in for OpcItem of the com.netmodule.jpc OPC bridge client library: one read register.
package com.netmodule.jpc.driver.opc;

public class OpcItem {

    private final String name;
    private final Object value;
    private final boolean good;

    OpcItem(String name, Object value, boolean good) {
        this.name = name;
        this.value = value;
        this.good = good;
    }

    @Override
    public String toString() {
        return name + "=" + value + (good ? "" : " (bad quality)");
    }
}
