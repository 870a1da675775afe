/*
 * Holds client-wide settings as static constants and works out where the gas-reads and user-events
 * logs live. Both filename getters read the mutable noRecordingOrReplaying flag and
 * isForConnectionlessWebStart() on every call. They return a path under the user profile's
 * .smartgas directory only when both are false, and null otherwise. The alarm sound path is
 * assigned once, in a static initialiser, when the class loads.
 */
package com.jalrovel.client.business;

import com.obrenex.common.utils.Utils;

public class ApplicConstants {
	public static final int LABEL_VISIBLE_DURATION = 25;

	public static final int DEFAULT_WIDTH = 1270;
	public static final int DEFAULT_HEIGHT = 796;
	static final int GRAPH_DISPLAY_INTERVAL = 1000; // live = 1 sec

	public static final int REPLAY_SESSION_INTERVAL = 250;
	static final boolean MEMORY_ONLY_DEMO = false;
	public static final boolean READ_GAS_FROM_LOG = false; //// MUST BE FALSE FOR LIVE!!!!//////////

	public static final boolean GAS_SIMULATION = false;
	private static final String GAS_READS_FILENAME_PEER = Utils.USERPROFILE_NAME + "/.smartgas/sc-client_gas_reads.log";
	public static final boolean unDBConnectable(){ return false; };
	public static final boolean isForConnectionlessWebStart(){ return false; };
	static final boolean DEFAULT_NO_RECORDING_OR_REPLAYING = false; // True turns off all sampling and replay capability
	/**
	 * This is the only setting that is not final. It starts from
	 * DEFAULT_NO_RECORDING_OR_REPLAYING, so setting it to true at runtime makes both log filename
	 * getters return null from then on.
	 */
	public static boolean noRecordingOrReplaying = DEFAULT_NO_RECORDING_OR_REPLAYING;
	public static final boolean METROPOLITAN = false;

	public static final boolean READ_USER_EVENTS_FROM_LOG = false; //// MUST BE FALSE FOR LIVE!!!!//////////
public	static final boolean LOW_RES_FILE = false; // default false
	public static final boolean ADOBE_READER = true; // true for using open with Adobe Reader
	private static final String USER_EVENTS_FILENAME_PEER = Utils.USERPROFILE_NAME + "/.smartgas/sc-client_user_events.log";
	private static final String ALARM_SOUND_FILE;
			static {
		ALARM_SOUND_FILE = "file:///../lib/buzzer.wav";
	}

	/** null if noRecordingOrReplaying */
	public static String getGasReadsFilename( boolean modifyMode){
		String filename = null;
		// Both conditions must be false for a path to be returned. As shown,
		// isForConnectionlessWebStart() returns false, so the flag alone decides.
		if( ! noRecordingOrReplaying && ! isForConnectionlessWebStart()){
				filename = GAS_READS_FILENAME_PEER;
		}
		return filename;
	}
	public static String getAlarmSoundFilename(){
		return ALARM_SOUND_FILE;
	}
	/** null if noRecordingOrReplaying */
	public static String getUserEventsFilename( boolean modifyMode){
		String filename = null;
		// This uses the same rule as getGasReadsFilename, so the two log files are always enabled
		// or disabled together.
		if( ! noRecordingOrReplaying && ! isForConnectionlessWebStart()){
				filename = USER_EVENTS_FILENAME_PEER;
		}
		return filename;
	}
}
