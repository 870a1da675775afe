/*
 * Stand-in for OpcItem of JEasyOPC (javafish.clients.opc), the OPC client library: a register name
 * with the value and quality of its last read (see JOpc and StandInOpcServer).
 */
package javafish.clients.opc.component;

import javafish.clients.opc.variant.Variant;

public class OpcItem {

    private final String itemName;
    private Variant value;
    private boolean quality;

    public OpcItem(String itemName, boolean active, String accessPath) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public Variant getValue() {
        return value;
    }

    public void setValue(Variant value) {
        this.value = value;
    }

    /**
     * True when the read that made this item had good quality.
     */
    public boolean isQuality() {
        return quality;
    }

    /**
     * Set by JOpc when it reads.
     */
    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        return itemName;
    }
}
