/*
 * Defines a closed set of measurable substances and readings, each a constant built by the private
 * constructor with a display name and three fixed flags. Lookups by name go through ALL_GASES, and
 * getPhysicalName derives a second form of the name that the calculators use to find their inputs.
 * Equality and hashing rest on the name alone, so two instances with the same name compare equal
 * whatever their flags.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.MeasurableGasI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.common.utils.NameUtils;

class MeasurableGas implements MeasurableGasI {
    private final String  name;
    private final boolean isOxidizer;
    private final boolean isExplosive;
    private final boolean isAlwaysInPPM;
    
    /**
     * One cache size shared by every substance; getCacheSize unboxes it on each call.
     */
    private final static Integer GAS_CACHE_SIZE = 1000;

    /**
     * Private, so the constants below are the only instances this class creates.
     */
    private MeasurableGas(String name,
                          boolean isOxidizer,
                          boolean isExplosive,
                          boolean isAlwaysInPPM) {
        this.name = name;
        this.isOxidizer = isOxidizer;
        this.isExplosive = isExplosive;
        this.isAlwaysInPPM = isAlwaysInPPM;
    }

    static final MeasurableGas METHANE=new MeasurableGas("Methane", false, true, false);
    static final MeasurableGas OXYGEN=new MeasurableGas("Oxygen", true, false, false);
    static final MeasurableGas CARBON_DIOXIDE=new MeasurableGas("Carbon Dioxide", false, false, false);
    /**
     * Carbon monoxide and hydrogen are the only constants flagged as always in PPM.
     */
    static final MeasurableGas CARBON_MONOXIDE=new MeasurableGas("Carbon Monoxide", false, true, true);
    static final MeasurableGas HYDROGEN=new MeasurableGas("Hydrogen", false, true, true);
    static final MeasurableGas AIR_VELOCITY=new MeasurableGas("Air Velocity", false, false, false);
    static final MeasurableGas AIR_QUANTITY=new MeasurableGas("Air Quantity", false, false, false);
    static final MeasurableGas NITROGEN=new MeasurableGas("Nitrogen", false, false, false);
    static final MeasurableGas BAROMETRIC_PRESSURE=new MeasurableGas("Barometric Pressure", false, false, false);
    static final MeasurableGas TEMPERATURE=new MeasurableGas("Temperature", false, false, false);
    static final MeasurableGas WATER_PRESSURE=new MeasurableGas("Water Pressure", false, false, false);
    static final MeasurableGas SMOKE=new MeasurableGas("Smoke", false, false, false);
    static final MeasurableGas BATTERY_CHARGE=new MeasurableGas("Battery Charge", false, false, false);
    static final MeasurableGas VACUUM=new MeasurableGas("Vacuum", false, false, false);

    /**
     * Holds all 14 constants; getByName searches only this array, so a constant left out of it
     * could not be found by name.
     */
    static final MeasurableSubstanceI[] ALL_GASES = {
        METHANE
        , OXYGEN
        , CARBON_DIOXIDE
        , CARBON_MONOXIDE
        , HYDROGEN
        , AIR_VELOCITY
        , AIR_QUANTITY
        , NITROGEN
        , BAROMETRIC_PRESSURE
        , TEMPERATURE
        , WATER_PRESSURE
        , SMOKE
        , BATTERY_CHARGE
        , VACUUM
    };

    //-------------------------------------------------------------

    public static MeasurableGasI getByName(String name) {
        // Linear scan with case-sensitive String.equals; returns the first match, or null when no
        // name matches, a null name included.
        MeasurableGasI result=null;

        for (int i=0; i<ALL_GASES.length; i++) {
            MeasurableSubstanceI ms = ALL_GASES[i];
            if (ms.getName().equals(name)) {
                result = (MeasurableGasI) ms;
                break;
            }
        }

        return result;
    }

    /**
     * A four-constant subset (methane, oxygen, carbon dioxide, carbon monoxide) in the same order
     * ALL_GASES begins with.
     */
    public static final MeasurableSubstanceI FOUR_GASES[] = {
        METHANE
        , OXYGEN
        , CARBON_DIOXIDE
        , CARBON_MONOXIDE
    };

    //-------------------------------------------------------------

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOxidizer() {
        return isOxidizer;
    }

    @Override
    public boolean isExplosive() {
        return isExplosive;
    }

    @Override
    public boolean isAlwaysInPPM() {
        return isAlwaysInPPM;
    }

    @Override
    public String getPhysicalName() {
        // Derived on every call from the display name through NameUtils.spacesToUnderscores.
        return NameUtils.spacesToUnderscores(getName());
    }

    @Override
    public int getCacheSize() {
        return GAS_CACHE_SIZE.intValue();
    }

    //------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        // Matches on class and name only; the flags take no part, which keeps this consistent with
        // hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MeasurableGas that = (MeasurableGas) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (name != null ? name.hashCode() : 0);
    }
}
