package com.obrenex.common.utils.extra;

/**
 * On/off values as the PLC holds them. Its bits are integer registers, 1 for on and 0 for off.
 */
public class PLCBit {

    private static final boolean BIT_IS_INTEGER = true;

    public static boolean getBitIsInteger() {
        return BIT_IS_INTEGER;
    }

    /**
     * The value to write to the PLC for b: an Integer 1 or 0, or a Boolean when bits are not
     * integers.
     */
    public static Object writeValue(Boolean b) {
        if (BIT_IS_INTEGER) {
            return b ? 1 : 0;
        }
        return b;
    }

    /**
     * A value read from the PLC as on/off: "true"/"false" in any case, or a number, where any
     * non-zero number (an OLE true is -1) is on. Other text throws NumberFormatException.
     */
    public static Boolean readValue(Object value) {
        String s = value.toString().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
            return Boolean.valueOf(s);
        }
        return Double.parseDouble(s) != 0;
    }
}
