/*
 * Converts between OPC Variant values and Java objects. Subclasses supply read and the string
 * form, while write by default wraps the value's toString text. The last Variant read or set is
 * kept in the shared variant field.
 */
package com.obrenex.server.store;

import javafish.clients.opc.variant.Variant;

public abstract class AbstractSupportedJEasyVariant  {

    final int type;

    final String name;

    Variant variant;


    protected AbstractSupportedJEasyVariant(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    abstract String getStrValue();

    public abstract Object read(Variant readVariant);

    /**
     * Wraps valueToWrite.toString(), so a null value throws NullPointerException.
     */
    public Variant write(Object valueToWrite) {
        return new Variant(valueToWrite.toString());
    }

    void set(Variant valueVar) {
        this.variant = valueVar;
    }

    public String toString() {
        return name;
    }
}
