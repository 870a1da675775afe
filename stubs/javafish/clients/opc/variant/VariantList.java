/*
 * Stand-in for VariantList of JEasyOPC (javafish.clients.opc), the OPC client library: the
 * elements of an array variant, tagged with the array's variant type.
 */
package javafish.clients.opc.variant;

import java.util.ArrayList;

public class VariantList extends ArrayList<Variant> {

    private final int type;

    public VariantList(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
