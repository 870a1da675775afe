package com.obrenex.server.store;

import com.obrenex.common.utils.Err;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Simulates a cylinder fill: writing pressure release false sets BlowBack_Cylinder true after a
 * delay, and writing true clears it at once.
 */
public class FakeCylinderFill extends FakeRegisterSubstitute {
	
	volatile Boolean BlowBack_Cylinder = Boolean.FALSE;
	/**
	 * Bumped whenever pressure release is written true, so fill timers scheduled earlier do nothing.
	 */
	private volatile int fillGeneration = 0;
	/**
	 * 3*60*1000 = 180000 ms, that is 3 minutes.
	 */
	private static final int MOCK_FILL_CYLINDER_DURATION = 3*60*1000;
	
	class FilledUpCylinderTimerTask extends TimerTask {
		private final int generation = fillGeneration;
		@Override
		public void run() {
			// lock blocks other TimerTasks
			synchronized (TimerTaskLock.class) {
				// set BlowBack_Cylinder to true
				if (generation == fillGeneration) {
					BlowBack_Cylinder = Boolean.TRUE;
				}
			}
		}
	};
	
	@Override
	public boolean isToBeReadSubstituted(String logicalKeyName) {
		boolean result = false;
		if (logicalKeyName.equals("BlowBack_Cylinder")) {
			result = true;
		}
		return result;
	}

	@Override
	public RegisterReading read(String logicalKeyName) {

		RegisterReading reading = null;
		
		if (logicalKeyName.equals("BlowBack_Cylinder")) {
			reading = new RegisterReading(logicalKeyName);
			reading.setRegisterValue(Boolean.valueOf(BlowBack_Cylinder).toString());
			reading.setValue(BlowBack_Cylinder);
		} else if (logicalKeyName.equals("BlowBack_PressureRelease")) {
			Err.stack("Did not expect to ever need to read blowback pressure release");
		}

		return reading;
	}

	@Override
	public boolean write(String logicalKeyName, Object data) {

		boolean result = false;
		
		if (logicalKeyName.equals("BlowBack_PressureRelease")) {
			
			if (Boolean.FALSE.equals(data)) {
				// schedule TimerTask that sets BlowBack_Cylinder to true once the mock fill duration has passed
				FilledUpCylinderTimerTask filledUpCylinderTimerTask = new FilledUpCylinderTimerTask();
				// A daemon timer, so a pending fill does not keep the JVM alive. Every false write
				// starts another timer.
				Timer timer = new Timer(true);
				timer.schedule(filledUpCylinderTimerTask, MOCK_FILL_CYLINDER_DURATION);
				// Returns false even when the write was acted on.
				result = false;
			} else if (Boolean.TRUE.equals(data)) {
				// set BlowBack_Cylinder to false now
				synchronized (TimerTaskLock.class) {
					fillGeneration++;
					BlowBack_Cylinder = Boolean.FALSE;
				}
				result = false;
			}
		}
		
		return result;
	}


}
