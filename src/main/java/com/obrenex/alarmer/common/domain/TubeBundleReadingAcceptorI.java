package com.obrenex.alarmer.common.domain;

import java.util.Date;
import java.util.List;

public interface TubeBundleReadingAcceptorI {
	public GasSamplesI getTbGasSamples();

	
	/**
	 * Faults reported by the tube bundle are kept apart from internally generated ones.
	 */
	public void acceptTubeBundleSystemFaults(List<SystemFaultDOI> tbFaults, Date date);


    public void acceptInternallyGeneratedSystemFaults(List<SystemFaultDOI> intlFaults, Date date);

    
    /**
     * alsoTB extends the clearing to tube bundle faults as well.
     */
    public void clearInternallyGeneratedSystemFaults(MessageStatementDOI errMsgStatmnt, boolean alsoTB);


    /**
     * @param temporary true to stop storing, false to turn back on
     * @param adminUname the user requesting it
     */
    public void setDoNotStoreTB(boolean temporary, String adminUname);

    
    /**
     * Only reports the flag that setDoNotStoreTB sets. getDoNotStoreHappeningOrWasRecent also
     * covers a recent stop.
     */
    public boolean getDoNotStoreTB();
    
    
    /**
     * @return user name as a string, or null
     */
    public String getDoNotStoreTBUserName();
    

    /**
     * @return whether not storing is happening or was recently on
     */
    public boolean getDoNotStoreHappeningOrWasRecent();
    

    /**
     * @param txtNum from the client
     * @param reason text describing why
     * @param uname the user
     */
    public void shutdownOtherClients(String txtNum, String reason, String uname);
    
}
