/*
 * Declares the operations a caller uses to drive PLC interaction: attaching a substance receiver,
 * starting realtime and sync timers, polling a slave by number, reading register enabled states,
 * parsing PLC time, taking a write lock for sequence updates, and cleaning up before exit.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.PLCTime;
import com.obrenex.alarmer.common.domain.SiteSubstanceMetaInfoI;
import com.obrenex.common.utils.extra.NamedBoolean;
import com.obrenex.server.store.RealtimeSubstanceReceiverI;

import java.util.List;
import java.util.Properties;

public interface MasterI {

	Properties getSystemFaultProperties();
	
    void setSubstanceReceiver(RealtimeSubstanceReceiverI substanceReceiver);

    void startRealtimeReceivingTimer();

    void cleanUpBeforeExit();

    boolean isMoreThanOneFault();
        
    SiteSubstanceMetaInfoI getMeta();

    void startSyncTimer();

    void pollRTSlave(int slaveNum);

	Object getMasterSession();

	String getSlaveName();

    int getConfirmationSleepTime();

	boolean isPLCFollower();

	Integer followsAndReSequencesTubeCount();

	List <NamedBoolean> readInRegistersEnabledStateFromPLC();

    List <NamedBoolean> getRegistersImmediateEnabledStateFromPLC();

    boolean hasImmediateEnableds();

	PLCTime extractPLCTime(String tt);

	boolean setWriteLockForSequenceUpdate(boolean b);

	boolean isSelfWriteLocked();
	
}
