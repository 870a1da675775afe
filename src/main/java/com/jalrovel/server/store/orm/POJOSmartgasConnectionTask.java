/*
 * Simulates a database connection by loading a DemoDataI's lists into an in-memory entity manager
 * and handing it to the owning data store. The outer task sets its progress text and duration from
 * the store. newTask returns an ActualTask whose constructor does all the work, so creating one is
 * the connection.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.server.objects.memory.POJOSmartgasDatabaseClasses;
import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.common.persist.MemoryData;
import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.AbstractTask;
import com.obrenex.server.persist.orm.EntityManagerFactory;

import java.util.List;

public class POJOSmartgasConnectionTask extends AbstractTask {
	private final EntityManagedDataStore dataStore;
	private final DemoDataI demoData;

	/**
	 * Takes the concrete POJOSmartgasDataStore to read its estimated connect duration, but keeps
	 * it only as an EntityManagedDataStore.
	 */
	public POJOSmartgasConnectionTask(POJOSmartgasDataStore store, DemoDataI demoData) {
		super();
		Err.pr("In POJOSmartgasConnectionTask constructor with dataStore: " + store);
		dataStore = store;
		this.demoData = demoData;
		setTitle("Simulated Connecting...");
		setCompletedPhrase("Connected");
		setDuration(store.getEstimatedConnectDuration());
	}

	@Override
	public Object newTask() {
		return new ActualTask();
	}
	
	public class ActualTask {
		ActualTask() {
			try {
				// A fixed half-second pause; if it is interrupted, the error is reported and
				// loading still goes ahead.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Err.error(e);
			}
			// Twenty slots for exactly twenty getters, so adding a list without enlarging the
			// array throws ArrayIndexOutOfBoundsException. The array is passed with
			// POJOSmartgasDatabaseClasses.CLASSES, so its order is the order MemoryData receives.
			List[] lists = new List[20];
			int i = 0;
			lists[i++] = demoData.getSamplePoints();
			lists[i++] = demoData.getGasPoints();
			lists[i++] = demoData.getReadings();
			lists[i++] = demoData.getTenMinutelyReadings();
			lists[i++] = demoData.getHourlyReadings();
			lists[i++] = demoData.getDailyReadings();
			lists[i++] = demoData.getMapPoints();
			lists[i++] = demoData.getMapImages();
			lists[i++] = demoData.getSupersededMapImages();
			lists[i++] = demoData.getMetrics();
			lists[i++] = demoData.getThresholdChanges();
			lists[i++] = demoData.getAlarms();
			lists[i++] = demoData.getAlarmInputValues();
			lists[i++] = demoData.getSupersededAlarms();
			lists[i++] = demoData.getMaintenances();
			lists[i++] = demoData.getTarps();
			lists[i++] = demoData.getUsers();
			lists[i++] = demoData.getAuthorities();
			lists[i++] = demoData.getErrorLogs();
			lists[i++] = demoData.getRoles();

			// Each list is registered as an extent of the store before the entity manager exists.
			for (List list: lists) {
				dataStore.addExtent(list);
			}
			MemoryData data = new MemoryData(POJOSmartgasDatabaseClasses.CLASSES, lists);
			Err.pr("To do connect to " + data);
			SdzEntityManagerI em = EntityManagerFactory.createSdzEMI(data);
			// err is inherited from AbstractTask; setDone comes next, so the task counts as
			// finished only once the store has its EM.
			dataStore.setEM(em, err);
			setDone(true);
			Err.pr("Have populated memory DB");
		}
	}
}
