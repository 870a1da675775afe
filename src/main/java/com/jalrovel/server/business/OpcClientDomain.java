/*
 * Holds the property key names and fixed values that the server's general properties file is read
 * with, along with default install paths. One private list holds the keys that count as
 * configuration keys. isConfigurationPropertyKey answers membership of that list.
 * checkGeneralPropertiesCompliance passes the list to PropertyUtils to check a loaded file, and
 * PropertiesHelper.loadProperties calls it right after loading the general file.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.server.store.GeneralProperties;
import com.obrenex.common.utils.PropertyUtils;

public class OpcClientDomain {
    /**
     * These are default Windows paths, and both example etc homes below are subfolders of this
     * root.
     */
    public static final String DEFAULT_SMARTGAS_HOME = "C:\\SMARTGAS-Connect-Server";
    public static final String TB_EXAMPLE_ETC_HOME = DEFAULT_SMARTGAS_HOME + "\\etc\\OPC_TB";
    public static final String GASGUARD_EXAMPLE_ETC_HOME = DEFAULT_SMARTGAS_HOME + "\\etc\\GG_RT";
    public static final String UPDATE_RATE_PROPERTY_KEY = "Update_Rate";
    public static final String LONGEVITY_TIMEOUT_PROPERTY_KEY = "Longevity_Timeout";
    public static final String COMMS_DELAY_PROPERTY_KEY = "Comms_Delay";
    public static final String RANGE_THRESHOLDS_PROPERTY_KEY = "Range_Thresholds";
    public static final String TWO_THRESHOLDS_PROPERTY_KEY = "Two_Thresholds";
    public static final String COMPOSITE_METRICS_PROPERTY_KEY = "Composite_Metrics";
    public static final String GREENHOUSE_METRICS_PROPERTY_KEY = "Greenhouse_Metrics";
    public static final String FORCE_SHUTDOWN_MINUTES_PROPERTY_KEY = "Force_Shutdown_Minutes";

    public static final String BLOWBACK_CRONTAB_PROPERTY_KEY = "Blowback_CronTab";
    public static final String BLOWBACK_INTERVAL_PROPERTY_KEY = "Blowback_Interval";
    public static final String OPC_BIT_TYPE_PROPERTY_KEY = "OPC_Bit_Type";

    public static final String SAMPLING_DURATION_PROPERTY_KEY = "Sampling_Duration";

    public static final String TUBES_COUNT_PROPERTY_KEY = "Tubes_Count";
    /**
     * Although it is named as an item rather than a property key, it is still in the configuration
     * list, and PropertiesHelper.getUniqueLockNumber accepts only "1" or "2" as its value.
     */
    public static final String UNIQUE_SEQUENCE_LOCK_NUMBER_ITEM_NAME = "Unique_Sequence_Lock_Number";
    public static final String IS_SECONDARY_PROPERTY_KEY = "Is_Secondary";


    public static final String IS_PRIMARY_PROPERTY_KEY = "Is_Primary";
    public static final String SIMULATION_FILE_PROPERTY_KEY = "Simulation_File";
    public static final String IS_COWARDS_PROPERTY_KEY = "Is_Cowards";
    public static final String IS_ELLICOTTS_PROPERTY_KEY = "Is_Ellicotts";
    public static final String LADDER_LOGIC_PROPERTY_KEY = "Ladder_Logic_Id";
    public static final String DEFAULT_TRENDING_MINUTES_PROPERTY_KEY = "Default_Trending_Minutes";
    public static final String KEEP_METRICS_PROPERTY_KEY = "Keep_Database_Metrics";

    public static final String IS_FOLLOWING_PLC_PROPERTY_KEY = "Is_Following_PLC";
    public static final String IS_BLOWBACK_PROPERTY_KEY = "Is_Blowback";
     public static final String IS_SAMPLING_SECONDS_PROPERTY_KEY = "Is_Sampling_Duration_In_Seconds";
    public static final String IS_UNCHANGING_ORDER_PROPERTY_KEY = "Is_Unchanging_Order";
    public static final String SERVER_VERSION_PROPERTY_KEY = "Server_Version";
    public static final String MAX_SIZE_PLC_TUBES_SEQ_PROPERTY_KEY = "Max_Size_PLC_Tubes_Seq";
    public static final String FAST_HOLDING_DURATION_PROPERTY_KEY = "Fast_Holding_Duration";
    /**
     * The Customer tag of this running instance
     */
    public static final String CUSTOMER_TAG_PROPERTY_KEY = "Customer_Tag";
    public static final String FAULTS_EXIST_PROPERTY_KEY = "Faults_Exist";
    public static final String SAMPLE_AT_SHED_PROPERTY_KEY = "Sample_At_Shed";

    /**
     * These three keys are package-private, unlike most keys here, yet they are still in the
     * configuration key list.
     */
    static final String OPC_HOST_NAME_PROPERTY_KEY = "Host_Name";
    static final String OPC_TOPIC_NAME_PROPERTY_KEY = "Opc_Topic_Name";
     static final String OPC_SERVER_NAME_PROPERTY_KEY = "Server_Name";
    public static final String PRIMARY_WITNESS_PROPERTY_KEY = "Primary_Has_Control_Witness";
    public static final String SECONDARY_WITNESS_PROPERTY_KEY = "Secondary_Has_Control_Witness";
    public static final String NO_READINGS_STORAGE_PROPERTY_KEY = "No_Readings_Storage";
    public static final String IMPROVED_READINGS_STORAGE_PROPERTY_KEY = "Improved_Readings_Storage";
    public static final String HAS_CRASH_FORMALITY_PROPERTY_KEY = "Has_Crash_Formality";

    public static final String GAS_SOURCE_PROPERTY_KEY = "Gas_Source";
    public static final String OPC_CLIENT_PROPERTY_KEY = "Opc_Client";

    /**
     * A boolean property counts as true only when its value equals this string exactly.
     * PropertiesHelper.getObjectBooleanServerProperty treats any other value, "true" in lower case
     * included, as false.
     */
    public static final String TRUE = "True";
    static final String FALSE = "False";
    static final String MATRIKON_SIM_SERVER ="Matrikon.OPC.Simulation";
    static final String RSLINX1 ="RsLinx";
    static final String RSLINX2 ="RSLinx";
    static final String MY_REGISTER_DRIVER ="My.Register.Driver";

    private static final String[] CONFIGURATION_PROPERTY_KEYS = {
            UPDATE_RATE_PROPERTY_KEY, LONGEVITY_TIMEOUT_PROPERTY_KEY, COMMS_DELAY_PROPERTY_KEY,
            RANGE_THRESHOLDS_PROPERTY_KEY, TWO_THRESHOLDS_PROPERTY_KEY, COMPOSITE_METRICS_PROPERTY_KEY,
            GREENHOUSE_METRICS_PROPERTY_KEY,
            FORCE_SHUTDOWN_MINUTES_PROPERTY_KEY,
            BLOWBACK_CRONTAB_PROPERTY_KEY,
            BLOWBACK_INTERVAL_PROPERTY_KEY,
            OPC_BIT_TYPE_PROPERTY_KEY,
            SAMPLING_DURATION_PROPERTY_KEY,
            TUBES_COUNT_PROPERTY_KEY, OpcClientDomain.UNIQUE_SEQUENCE_LOCK_NUMBER_ITEM_NAME,
            IS_SECONDARY_PROPERTY_KEY, IS_PRIMARY_PROPERTY_KEY, SIMULATION_FILE_PROPERTY_KEY,
            IS_COWARDS_PROPERTY_KEY, IS_ELLICOTTS_PROPERTY_KEY,
            LADDER_LOGIC_PROPERTY_KEY,
            DEFAULT_TRENDING_MINUTES_PROPERTY_KEY, KEEP_METRICS_PROPERTY_KEY,
            IS_BLOWBACK_PROPERTY_KEY, IS_SAMPLING_SECONDS_PROPERTY_KEY,
            SAMPLE_AT_SHED_PROPERTY_KEY,

            OPC_HOST_NAME_PROPERTY_KEY,
            OPC_TOPIC_NAME_PROPERTY_KEY,
            OPC_SERVER_NAME_PROPERTY_KEY,

            PRIMARY_WITNESS_PROPERTY_KEY,
      SECONDARY_WITNESS_PROPERTY_KEY,
      NO_READINGS_STORAGE_PROPERTY_KEY,
      IMPROVED_READINGS_STORAGE_PROPERTY_KEY,

            HAS_CRASH_FORMALITY_PROPERTY_KEY,

            GAS_SOURCE_PROPERTY_KEY, OPC_CLIENT_PROPERTY_KEY
    };

    /**
     * Whether the given key is one of the known configuration property keys.
     */
   static boolean isConfigurationPropertyKey(String key) {
        // The key list is scanned in order and compared with String.equals, so matching is
        // case-sensitive and "update_rate" is not found. A null key throws NullPointerException on
        // the first comparison, because the list is not empty. Only listed constants match. The
        // keys for FAULTS_EXIST, CUSTOMER_TAG, SERVER_VERSION, IS_FOLLOWING_PLC,
        // IS_UNCHANGING_ORDER, MAX_SIZE_PLC_TUBES_SEQ and FAST_HOLDING_DURATION are defined above
        // but are not in the list, so they return false. Any new key must be added to the list to
        // count.
        boolean found = false;
        for (int i = 0; i < CONFIGURATION_PROPERTY_KEYS.length; i++) {
            if (key.equals(CONFIGURATION_PROPERTY_KEYS[i])) {
                found = true;
                break;
            }
        }
        return found;
    }
    static void checkGeneralPropertiesCompliance(GeneralProperties properties, String fileName) {
        // The loaded property map, the key list and the file name are all handed to
        // PropertyUtils.checkCompliance, which does the checking.
        PropertyUtils.checkCompliance(properties.getProperties(), CONFIGURATION_PROPERTY_KEYS, fileName);
    }
}
