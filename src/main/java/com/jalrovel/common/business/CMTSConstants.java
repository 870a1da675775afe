/*
 * Collects property-key names, boolean text forms and Spring client configuration resource names,
 * and resolves properties file paths. A filename set through setCmdLinePropertiesFilename
 * overrides the default. Until one is set, both properties getters return
 * ../etc/client.properties. Once one is set, the client getter puts ../etc/ in front of it while
 * the upgrader getter returns it unchanged, so the two use different base directories.
 * getCurrentWorkingDirectory wraps FileUtils.getWorkingDir and turns an AccessControlException
 * into a logged message and a null result.
 */
package com.jalrovel.common.business;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.FileUtils;

import java.security.AccessControlException;

public class CMTSConstants {
	public static final String LONGEVITY_TIMEOUT_PROPERTY_KEY = "Longevity_Timeout";
	public static final String COMMS_DELAY_PROPERTY_KEY = "Comms_Delay";
	public static final String DEFAULT_TRENDING_MINUTES_PROPERTY_KEY = "Default_Trending_Minutes";
	public static final String RANGE_THRESHOLDS_PROPERTY_KEY = "Range_Thresholds";
	public static final String TWO_THRESHOLDS_PROPERTY_KEY = "Two_Thresholds";
	public static final String SERVER_VERSION_PROPERTY_KEY = "Server_Version";
	public static final String CUSTOMER_TAG_PROPERTY_KEY = "Customer_Tag";

	public static final String COMPOSITE_METRICS_PROPERTY_KEY = "Composite_Metrics";
	public static final String GREENHOUSE_METRICS_PROPERTY_KEY = "Greenhouse_Metrics";

	public static final String FORCE_SHUTDOWN_MINUTES_PROPERTY_KEY = "Force_Shutdown_Minutes";

	public static final String FAULTS_EXIST_PROPERTY_KEY = "Faults_Exist";
	public static final String IS_COWARDS_PROPERTY_KEY = "Is_Cowards";

	public static final String IS_ELLICOTTS_PROPERTY_KEY = "Is_Ellicotts";
	public static final String IS_FOLLOWING_PLC_PROPERTY_KEY = "Is_Following_PLC";

	public static final String MAX_SIZE_PLC_TUBES_SEQ_PROPERTY_KEY = "Max_Size_PLC_Tubes_Seq";

	public static final String FAST_HOLDING_DURATION_PROPERTY_KEY = "Fast_Holding_Duration";

	public static final String IS_BLOWBACK_PROPERTY_KEY = "Is_Blowback";
	public static final String IS_SAMPLING_SECONDS_PROPERTY_KEY = "Is_Sampling_Duration_In_Seconds";
	public static final String IS_UNCHANGING_ORDER_PROPERTY_KEY = "Is_Unchanging_Order";

	public static final String GAS_SOURCE_PROPERTY_KEY = "Gas_Source";

	/**
	 * Server-side boolean text is capitalised, unlike CLIENT_TRUE and CLIENT_FALSE below.
	 * getServerBooleanStr returns only these capitalised forms.
	 */
	public static final String TRUE = "True";
	public static final String FALSE = "False";
	public static final String CLIENT_TRUE = "true";
	public static final String CLIENT_FALSE = "false";
	public static final String AUSTRALIAN = "australian";
	public static final String CMTS = "cmts";
	public static final String PLAIN = "plain";

	/** Version of app specific constants */
	public static final Integer VERSION = 1729;

	private static final String CLIENT_SPRING_CONFIG_RESOURCE_NAME =
			"spring-http-client-config.xml";
	private static final String CLIENT_SPRING_CONFIG_RESOURCE_NAME_1 =
			"spring-http-client-config1.xml";
	private static final String CLIENT_SPRING_CONFIG_RESOURCE_NAME_2 =
			"spring-http-client-config2.xml";
	private static final String CLIENT_SPRING_CONFIG_RESOURCE_NAME_3 =
			"spring-http-client-config3.xml";
	private static final String CLIENT_SPRING_CONFIG_RESOURCE_NAME_REDUNDANT =
			"spring-http-client-config-redundant.xml";
	private static final String SERVER_AS_CLIENT_SPRING_CONFIG_RESOURCE_NAME = "spring-http-server-as-client-config.xml"; // for server.acts.as.client
	/**
	 * Stays null until setCmdLinePropertiesFilename is called. Both properties getters read it on
	 * each call, so it must be set before they are first used for the override to apply.
	 */
	private static String cmdLinePropertiesFilename;

	public static String getClientSpringConfigResourceName(){ return CLIENT_SPRING_CONFIG_RESOURCE_NAME; }
	public static String getClientSpringConfigResourceName1(){ return CLIENT_SPRING_CONFIG_RESOURCE_NAME_1; }
	public static String getClientSpringConfigResourceName2(){ return CLIENT_SPRING_CONFIG_RESOURCE_NAME_2; }
	public static String getClientSpringConfigResourceName3(){ return CLIENT_SPRING_CONFIG_RESOURCE_NAME_3; }
	public static String getClientSpringConfigResourceNameRedundant(){ return CLIENT_SPRING_CONFIG_RESOURCE_NAME_REDUNDANT; }
	public static String getServerAsClientSpringConfigResourceName(){ return SERVER_AS_CLIENT_SPRING_CONFIG_RESOURCE_NAME; }

	public static String getServerBooleanStr( boolean aBoolean){
		return (aBoolean) ? TRUE : FALSE;
	}
	public static String getCurrentWorkingDirectory(){
		String curDir = null;
		try {
			// An AccessControlException is logged and swallowed, leaving curDir null, so callers
			// must cope with a null directory.
			curDir = FileUtils.getWorkingDir();
		} catch (AccessControlException e) {
			Err.pr( e);
		}
		return curDir;
	}

	/**
	 * Passing null restores the default ../etc/client.properties in both properties getters.
	 */
	public static void setCmdLinePropertiesFilename( String incomingFilename){
		cmdLinePropertiesFilename = incomingFilename;
	}

	private static final String CLIENT_PROPERTIES_STEM = "../etc/";
	private static final String CLIENT_PROPERTIES_FILENAME = "client.properties";
	public static String getClientAndUsersAppPropertiesFilename(){
		if( cmdLinePropertiesFilename == null){
			return CLIENT_PROPERTIES_STEM + CLIENT_PROPERTIES_FILENAME;
		}else{
			// For example, a name of custom.properties gives ../etc/custom.properties.
			return CLIENT_PROPERTIES_STEM + cmdLinePropertiesFilename;
		}
	}
	public static String getUpgraderAppPropertiesFilename(){
		if( cmdLinePropertiesFilename == null){
			return CLIENT_PROPERTIES_STEM + CLIENT_PROPERTIES_FILENAME;
		}else{
			// Returned exactly as given, without ../etc/, so custom.properties here is a path
			// relative to the working directory, not to ../etc/.
			return cmdLinePropertiesFilename; // Different stem
		}
	}
	/**
	 * Reuses the default client filename. getServerAsClientLeafPropertiesFilename therefore
	 * ignores any command-line override and gives no directory.
	 */
	private static final String SERVER_AS_CLIENT_LEAF_PROPERTIES_FILENAME = CLIENT_PROPERTIES_FILENAME;
	public static String getServerAsClientLeafPropertiesFilename(){
		return SERVER_AS_CLIENT_LEAF_PROPERTIES_FILENAME;
	}
}
