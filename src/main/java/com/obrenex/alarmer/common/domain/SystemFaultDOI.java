package com.obrenex.alarmer.common.domain;

/**
 * getStartTimeStr is when the fault first occurred. getTimeStr is the time that updateTimeStr
 * replaces.
 */
public interface SystemFaultDOI {
    /**
     * @return String time for it.
     */
    public String getTimeStr();


    /**
     * The time when the error first occurred.
     * @return String time for it.
     */
    public String getStartTimeStr();

    /**
     * @return the message statement
     */
    public MessageStatementDOI getErrorMessage();

    
    /**
     * @param name the name by which to retrieve
     * @return the value
     */
    public Object getValue(String name);

    /**
     * @param populateTime the new time string
     */
    public void updateTimeStr(String populateTime);

    /**
     * @return flag
     */
    public boolean isForClientToClearAll();

}
