/*
 * Stand-in for Variant of JEasyOPC (javafish.clients.opc), the OPC client library: an OLE/COM
 * variant, a type code with a Java value (see StandInOpcServer).
 */
package javafish.clients.opc.variant;

public class Variant {

    public static final int VT_I2 = 2;
    public static final int VT_R4 = 4;
    public static final int VT_R8 = 5;
    public static final int VT_BSTR = 8;
    public static final int VT_BOOL = 11;
    public static final int VT_INT = 22;

    private final int type;
    private final Object value;

    /**
     * The value as StandInOpcServer holds it: Boolean, Integer (for VT_I2 too), Float, Double,
     * String or VariantList.
     */
    public Variant(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Variant(String value) {
        this(VT_BSTR, value);
    }

    public Variant(double value) {
        this(VT_R8, value);
    }

    /**
     * Takes the type the list was made with.
     */
    public Variant(VariantList list) {
        this(list.getType(), list);
    }

    public int getVariantType() {
        return type;
    }

    public short getWord() {
        return ((Number) value).shortValue();
    }

    public Integer getInteger() {
        return (Integer) value;
    }

    public Float getFloat() {
        return (Float) value;
    }

    public double getDouble() {
        return (Double) value;
    }

    public boolean getBoolean() {
        return (Boolean) value;
    }

    public VariantList getArray() {
        return (VariantList) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
