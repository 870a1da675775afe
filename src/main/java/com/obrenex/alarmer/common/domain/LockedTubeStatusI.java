/*
 * Declares the events that a locked tube status accepts: shocks, start and finish of blowing,
 * automatic switching off and back on, switching, holds and durations. Every method but
 * finishBlowing takes a shock string.
 */
package com.obrenex.alarmer.common.domain;

public interface LockedTubeStatusI {

	void exogenousShock(String shock, String optData);

	void startBlowing(String shock);

	void finishBlowing();

	void automaticSwitchingOff(String shock);

	void automaticSwitchingBackOn(String shock);

	void switchTo(String shock);

	void setHeld(String shock, boolean ssHeld);

	void setDuration(String shock, int surgePeriod);

}
