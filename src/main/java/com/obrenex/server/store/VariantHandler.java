/*
 * Maps OLE/COM variant type codes to handler objects that turn an OPC item's Variant into a Java
 * value or a string. A static map, filled once when the class loads, keys each supported code to
 * one shared handler instance. setItem looks up the handler for an item's variant type and hands
 * it the value, after which getType and getStrValue delegate to that handler. getHandler does the
 * same lookup statically and lists the supported codes when one is missing.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.HashMap;
import java.util.Map;

import javafish.clients.opc.component.OpcItem;
import javafish.clients.opc.variant.Variant;

public class VariantHandler {

    /**
     * Codes are compared with Variant.getVariantType(), and each registered handler is built with
     * the same code it is keyed under.
     */
    public static final int VT_ARRAY_OF_DOUBLE = 8197;
    public static final int VT_I2 = 2;
    public static final int VT_R8 = 5;
    public static final int VT_BSTR = 8;
    public static final int VT_BOOL = 11;
    public static final int VT_UI1 = 17;
    public static final int VT_INT = 22;
    public static final int VT_R4 = 4;

    /**
     * The word is held as a signed short and widened to int, so a stored -1 comes back as Integer
     * -1 rather than 65535.
     */
    public static class I2 extends AbstractSupportedJEasyVariant {
        private I2(int type, String name) {
            super(type, name);
        }
        String getStrValue() {
            short i16 = variant.getWord();
            return (new Integer(i16)).toString();
        }
        public Integer read(Variant readVariant) {
            // The stored variant is replaced before the type check runs, so a later getStrValue
            // reflects this readVariant.
            variant = readVariant;
            // The check compares against the code this handler was built with; for example, an R4
            // variant passed to the I2 handler fails because 4 is not 2.
            Assert.isTrue(readVariant.getVariantType() == this.getType(), "readVariant.getVariantType() should be " + this.getType() + ", but is " + readVariant.getVariantType());
            short i16 = variant.getWord();
            return (new Integer(i16));
        }
    }
    static class R8 extends AbstractSupportedJEasyVariant {
        private R8(int type, String name) {
            super(type, name);
        }
        String getStrValue() {
            double r8 = variant.getDouble();
            return Double.toString(r8);
        }
        public Double read(Variant readVariant) {
            variant = readVariant;
            Assert.isTrue(readVariant.getVariantType() == this.getType(), "readVariant.getVariantType() should be " + this.getType() + ", but is " + readVariant.getVariantType());
            double r8 = variant.getDouble();
            return (new Double(r8));
        }
    }
    static class BOOL extends AbstractSupportedJEasyVariant {
        private BOOL(int type, String name) {
            super(type, name);
        }
        String getStrValue() {
            boolean b = variant.getBoolean();
            return Boolean.toString(b);
        }
        public Boolean read(Variant readVariant) {
            variant = readVariant;
            Assert.isTrue(readVariant.getVariantType() == this.getType(), "readVariant.getVariantType() should be " + this.getType() + ", but is " + readVariant.getVariantType());
            boolean b = variant.getBoolean();
            return (new Boolean(b));
        }
    }
    static class INTEGER extends AbstractSupportedJEasyVariant {
        private INTEGER(int type, String name) {
            super(type, name);
        }
        String getStrValue() {
            Integer i32 = variant.getInteger();
            return Integer.toString(i32.intValue());
        }
        public Integer read(Variant readVariant) {
            variant = readVariant;
            Assert.isTrue(readVariant.getVariantType() == this.getType(), "readVariant.getVariantType() should be " + this.getType() + ", but is " + readVariant.getVariantType());
            Integer i32 = variant.getInteger();
            // A new Integer is built from the unboxed value, so the caller gets a different object
            // from the one the variant returned.
            return (new Integer(i32.intValue()));
        }
    }
    static class FLOAT extends AbstractSupportedJEasyVariant {
        private FLOAT(int type, String name) {
            super(type, name);
        }
        String getStrValue() {
            Float flt = variant.getFloat();
            return Float.toString(flt.floatValue());
        }
        public Float read(Variant readVariant) {
            variant = readVariant;
            Assert.isTrue(readVariant.getVariantType() == this.getType(), "readVariant.getVariantType() should be " + this.getType() + ", but is " + readVariant.getVariantType());
            Float flt = variant.getFloat();
            return (new Float(flt.floatValue()));
        }
    }

    /**
     * Stays null until setItem runs, so calling getType or getStrValue first throws
     * NullPointerException.
     */
    private AbstractSupportedJEasyVariant currentSupportedVariant;
    
    /**
     * Static and shared: every VariantHandler and every getHandler caller gets the same handler
     * object for a type, and read() overwrites that shared object's variant field.
     */
    private static final Map<Integer,AbstractSupportedJEasyVariant> ONES_SUPPORTED = new HashMap<Integer,AbstractSupportedJEasyVariant>();
    
    static {
        // Order is irrelevant, but a repeated code would replace the earlier handler because put
        // overwrites.
        addSupportFor( VT_ARRAY_OF_DOUBLE, new ArrayOfDoubleVariant(VT_ARRAY_OF_DOUBLE, "ARRAY_OF_DOUBLE"));
        addSupportFor( VT_I2, new I2(VT_I2, "I2"));
        addSupportFor( VT_R8, new R8(VT_R8, "R8"));
        addSupportFor( VT_BOOL, new BOOL( VT_BOOL, "BOOL"));
        addSupportFor( VT_INT, new INTEGER( VT_INT, "INT"));
        addSupportFor( VT_R4, new FLOAT( VT_R4, "R4"));
    }

    private final static void addSupportFor( final int type, final AbstractSupportedJEasyVariant value) {
        ONES_SUPPORTED.put(type, value);
    }

    void setItem(OpcItem item) {
        // The handler is chosen by the value's own variant type; for example, a value reporting 5
        // selects the R8 handler.
        final int type = item.getValue().getVariantType();
        currentSupportedVariant = ONES_SUPPORTED.get( type ); 
        // For an unregistered code the lookup returns null, and the message carries the raw code.
        Assert.notNull(currentSupportedVariant, "Do not yet support OLE/COM Variant Type: <" + type + ">");
        currentSupportedVariant.set(item.getValue());
    }

    int getType() {
        return currentSupportedVariant.getType();
    }

    String getStrValue() {
        return currentSupportedVariant.getStrValue();
    }

    private final static void printSupported() {
        if (ONES_SUPPORTED.isEmpty()) {
            Err.pr( "ONES_SUPPORTED is empty");
        } else {
            // HashMap iteration order is unspecified, so the listing may not follow registration
            // order.
            for ( final Map.Entry<Integer,AbstractSupportedJEasyVariant> entry : ONES_SUPPORTED.entrySet() ) {
                Err.pr( "" + entry.getKey() + ", " + entry.getValue());
            }
        }
    }

    /**
     * Unlike setItem, this changes no instance's current handler; it returns null only if
     * Err.error returns normally.
     */
    public static AbstractSupportedJEasyVariant getHandler(final int type) {
        final AbstractSupportedJEasyVariant handler = ONES_SUPPORTED.get( type);
        if (handler == null) {
            printSupported();
            Err.error( "Do not yet support Variant Type: <" + type + ">");
        }
        return ( handler );
    }
}
