/*
 * Converts between OPC array Variants and Double arrays. read checks that the Variant's type
 * equals this converter's type code and unpacks each element with getDouble, while write packs
 * each Double into a VariantList of that same type. getStrValue renders the last read Variant
 * through Arrays.toString.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Assert;

import java.util.Arrays;

import javafish.clients.opc.variant.Variant;
import javafish.clients.opc.variant.VariantList;

public class ArrayOfDoubleVariant extends AbstractSupportedJEasyVariant {

    ArrayOfDoubleVariant(int arrayVariant, String name) {
        super(arrayVariant, name);
    }

    @Override
    String getStrValue() {
        Assert.notNull(variant, "No variant");
        return Arrays.toString(read(variant));
    }

    @Override
    public Double[] read(Variant readVariant) {
        // Stored before the type check so that getStrValue can later re-read and format it.
        variant = readVariant;
        Assert.isTrue(readVariant.getVariantType() == getType(), "readVariant.getVariantType() should be " + getType() + ", but is " + readVariant.getVariantType());
        VariantList variantList = readVariant.getArray();
        Double[] returnee = new Double[variantList.size()];
        for (int i = 0; i < variantList.size(); i++) {
            Variant elementVariant = (Variant)variantList.get(i);
            Double element = elementVariant.getDouble();
            returnee[i] = element;
        }
        return returnee;
    }

    @Override
    public Variant write(Object valueToWrite) {
        VariantList variantList = new VariantList(getType());
        // Throws ClassCastException unless given a Double[], and a null element fails when it is
        // unboxed to double.
        Double[] doubles = (Double[]) valueToWrite;
        for (int i = 0; i < doubles.length; i++) {
            double d = doubles[i];
            Variant v = new Variant(d);
            variantList.add(v);
        }
        return new Variant(variantList);
    }
}
