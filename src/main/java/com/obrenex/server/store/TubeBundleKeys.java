/*
 * Defines the key names a tube bundle properties file must hold, plus helpers to check and relate
 * them. The keys fall into three groups: non-gas items, read-only gas register keys, and their
 * range keys. checkTubeBundlePropertiesCompliance joins all three groups into one array for
 * PropertyUtils.checkCompliance. READ_ONLY_REGISTER_KEYS and RANGE_KEYS line up by index, and
 * getRangeKeyFromSubstanceKey relies on that to map a register key to its range key.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.common.utils.PropertyUtils;

import java.util.List;

public class TubeBundleKeys {

    public final static String CURRENT_SAMPLE_ITEM_NAME = "Current_Sample";
    public final static String CURRENT_BLOWBACK_ITEM_NAME = "Current_BlowBack";

    public final static String PUMP_ITEM_NAME = "BlowBack_Pump";
    public final static String CYLINDER_ITEM_NAME = "BlowBack_Cylinder";
    public final static String PRESSURE_RELEASE_ITEM_NAME = "BlowBack_PressureRelease";
    public final static String SHED_SAMPLING_ITEM_NAME = "Shed_Sampling";
    /**
     * Fetched from the domain factory during class initialisation, so DomainSession must be able
     * to supply a factory before this class is first used.
     */
    public final static String BAG_SAMPLING_ITEM_NAME = DomainSession.getDomainFactoryInstance()
            .getBagSamplingName();
    /**
     * Not part of NON_GAS_KEYS, so the compliance check does not require it.
     */
    public final static String CALIBRATION_VALIDATING_ITEM_NAME = DomainSession
            .getDomainFactoryInstance().getCalibrationValidatingName();
    public final static String BAG_SAMPLE_ITEM_NAME = "Bag_Sample";
    public final static String ANALYSER_OFFLINE_AUTO_ITEM_NAME = "Analyser_Offline_Auto";
    public final static String ANALYSER_OFFLINE_MAN_ITEM_NAME = "Analyser_Offline_Man";
    public final static String MAINTENANCE_MODE_ITEM_NAME = "Maintenance_Mode";

    public final static String SWITCHED_TO_TUBE_NUM_ITEM_NAME = "Switched_To_Tube_Num";
    public final static String TAKE_MANUAL_SAMPLE_ITEM_NAME = "Take_Manual_Sample";

    public final static String NOTIFY_SEQUENCE_CHANGES_ITEM_NAME = "Notify_Sequence_Changes";
    public final static String SEQUENCE_W_LOCK_ITEM_NAME = "Sequence_Write_Lock";
    public final static String SEQUENCE_R_LOCK_ITEM_NAME = "Sequence_Read_Lock";
    public final static String SEQUENCE_TIMESTAMP_ITEM_NAME = "Sequence_Timestamp";
    public final static String LAST_SAMPLE_TUBE_NUM_ITEM_NAME = "Last_Sample_Tube_Num";

    public final static String SWITCHED_TO_SEQ_INDEX_ITEM_NAME = "Switched_To_Seq_Index";
    public final static String OFFICIAL_SEQ_INDEX_ITEM_NAME = "Official_Seq_Index";
    public final static String MANUAL_MODE_ITEM_NAME = "Manual_Mode";

    // prop file elements that are not gas station registers
    private static final String[] NON_GAS_KEYS = {

    CURRENT_SAMPLE_ITEM_NAME,
    CURRENT_BLOWBACK_ITEM_NAME,
    PUMP_ITEM_NAME,
    CYLINDER_ITEM_NAME,
    PRESSURE_RELEASE_ITEM_NAME,
    SHED_SAMPLING_ITEM_NAME,
    BAG_SAMPLING_ITEM_NAME,
    BAG_SAMPLE_ITEM_NAME,
    ANALYSER_OFFLINE_AUTO_ITEM_NAME,
    ANALYSER_OFFLINE_MAN_ITEM_NAME,
    MAINTENANCE_MODE_ITEM_NAME,
    SWITCHED_TO_TUBE_NUM_ITEM_NAME,
    TAKE_MANUAL_SAMPLE_ITEM_NAME,
    NOTIFY_SEQUENCE_CHANGES_ITEM_NAME,
    SEQUENCE_W_LOCK_ITEM_NAME,
    SEQUENCE_R_LOCK_ITEM_NAME,
    SEQUENCE_TIMESTAMP_ITEM_NAME,
    LAST_SAMPLE_TUBE_NUM_ITEM_NAME,
    SWITCHED_TO_SEQ_INDEX_ITEM_NAME,
    OFFICIAL_SEQ_INDEX_ITEM_NAME,
    MANUAL_MODE_ITEM_NAME,

    };

    // gas station register keys
    public final static String CARBON_DIOXIDE_ITEM_NAME = "Carbon_Dioxide";
    public final static String CARBON_MONOXIDE_ITEM_NAME = "Carbon_Monoxide";
    public final static String OXYGEN_ITEM_NAME = "Oxygen";
    public final static String METHANE_ITEM_NAME = "Methane";
    public final static String VACUUM_ITEM_NAME = "Vacuum";

    // range of gas stations items
    public final static String CARBON_DIOXIDE_RANGE_ITEM_NAME = "Carbon_Dioxide_IsHigh";
    public final static String CARBON_MONOXIDE_RANGE_ITEM_NAME = "Carbon_Monoxide_IsHigh";
    public final static String OXYGEN_RANGE_ITEM_NAME = "Oxygen_IsHigh";
    public final static String METHANE_RANGE_ITEM_NAME = "Methane_IsHigh";
    public final static String VACUUM_RANGE_ITEM_NAME = "Vacuum_IsHigh";

    /**
     * The order must match RANGE_KEYS position by position; for example, index 2, Oxygen, pairs
     * with Oxygen_IsHigh.
     */
    public final static String[] READ_ONLY_REGISTER_KEYS = {

    CARBON_DIOXIDE_ITEM_NAME,
    CARBON_MONOXIDE_ITEM_NAME,
    OXYGEN_ITEM_NAME,
    METHANE_ITEM_NAME,
    VACUUM_ITEM_NAME

    };

    public final static String[] RANGE_KEYS = {

    CARBON_DIOXIDE_RANGE_ITEM_NAME,
    CARBON_MONOXIDE_RANGE_ITEM_NAME,
    OXYGEN_RANGE_ITEM_NAME,
    METHANE_RANGE_ITEM_NAME,
    VACUUM_RANGE_ITEM_NAME

    };

    /**
     * Comes to 21 + 5 + 5 = 31. It is declared after the three arrays so they are already set when
     * this initialiser runs; moved above them, it would read a null array during class loading.
     */
    private static int KEY_COUNT = NON_GAS_KEYS.length + READ_ONLY_REGISTER_KEYS.length
            + RANGE_KEYS.length;

    public static void checkTubeBundlePropertiesCompliance(TubeBundleProperties properties,
            String msgPrefix) {
        // Filled in order: non-gas keys at indexes 0 to 20, register keys at 21 to 25 and range
        // keys at 26 to 30.
        String[] keys = new String[KEY_COUNT];
        for (int i = 0; i < NON_GAS_KEYS.length; i++) {
            keys[i] = NON_GAS_KEYS[i];
        }
        int baseCount = NON_GAS_KEYS.length;
        for (int i = 0; i < TubeBundleKeys.READ_ONLY_REGISTER_KEYS.length; i++) {
            keys[baseCount + i] = TubeBundleKeys.READ_ONLY_REGISTER_KEYS[i];
        }
        baseCount = NON_GAS_KEYS.length + TubeBundleKeys.READ_ONLY_REGISTER_KEYS.length;
        for (int i = 0; i < TubeBundleKeys.RANGE_KEYS.length; i++) {
            keys[baseCount + i] = TubeBundleKeys.RANGE_KEYS[i];
        }

        // Dereferences properties, so a null argument throws NullPointerException here after the
        // array has been built.
        PropertyUtils.checkCompliance(properties.tubeBundleProperties, keys, msgPrefix);
    }

    /**
     * Returns the range key at the same index as the given register key, or null when the key is
     * not a read-only register key.
     */
    private static String getRangeKeyFromSubstanceKey(String substanceKey) {
        String rangeKey = null;
        for (int i = 0; i < TubeBundleKeys.READ_ONLY_REGISTER_KEYS.length; i++) {
            if (TubeBundleKeys.READ_ONLY_REGISTER_KEYS[i].equals(substanceKey)) {
                rangeKey = TubeBundleKeys.RANGE_KEYS[i];
                break;
            }
        }// for i
        return rangeKey;
    }

    /**
     * Uses an exact, case-sensitive match; a null key throws NullPointerException.
     */
    public static boolean isRORegisterKey(String key) {
        boolean matchFound = false;
        for (int i = 0; i < TubeBundleKeys.READ_ONLY_REGISTER_KEYS.length; i++) {
            if (key.equals(TubeBundleKeys.READ_ONLY_REGISTER_KEYS[i])) {
                matchFound = true;
                break;
            }
        }
        return matchFound;
    }

    // register may have no associated range key - if is an example of
    // the register being act solely as an RC register - therefore not gas.
    public static String getRangeKey(String gasRegisterKey, List<String> props_RangeKeys) {
        // Example: 'Oxygen' with a list holding 'Oxygen_IsHigh' returns that key. If the list
        // lacks 'Oxygen_IsHigh', or the key is not a register key, such as 'Vacuum_IsHigh', the
        // result is null.
        String retVal = null;
        String expectedRangeKey = getRangeKeyFromSubstanceKey(gasRegisterKey);
        if (props_RangeKeys.contains(expectedRangeKey)) {
            retVal = expectedRangeKey;
        }
        return retVal;
    }

    public static void main(String[] args) {
        checkTubeBundlePropertiesCompliance(null, null);
    }
}
