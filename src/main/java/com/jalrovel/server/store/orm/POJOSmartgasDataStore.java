/*
 * An EntityManagedDataStore backed only by memory. It takes its name and time estimates from a
 * MemoryConnectionInfo and connects lazily, on the first startTx, by running
 * POJOSmartgasConnectionTask over the demo data. It reports itself as neither persistent nor
 * session-capable, and its flush, set and query overrides only call Err.stack.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.server.objects.memory.POJOSmartgasDatabaseClasses;
import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.common.store.MemoryConnectionInfo;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.ErrorMsgContainer;
import com.obrenex.common.utils.extra.TaskI;

import java.util.List;

public class POJOSmartgasDataStore extends EntityManagedDataStore {
	
	private final DemoDataI demoData;

	public POJOSmartgasDataStore(MemoryConnectionInfo info, ConnectionTypeEnum cte, DemoDataI demoData) {
		super(true, cte);
		super.setClasses(POJOSmartgasDatabaseClasses.CLASSES);
		setName(info.getName());
		setEstimatedConnectDuration(info.getEstimatedConnectDuration());
		setEstimatedLookupDataDuration(info.getEstimatedLoadLookupDataDuration());
		setDomainQueries(new POJOSmartgasDomainQueries(new POJOSmartgasDatabaseClasses()));
		this.demoData = demoData;
	}
	
	@Override
	public boolean commitTx() {
		// Whatever the superclass returns, the commit is reported as successful.
		super.commitTx();
		return true;
	}
	
	/** The first transaction connects to the in-memory database. */
	@Override
	public void startTx(String forWhat) {
		super.startTx(forWhat);
		// super.startTx always runs first. A null EM marks the first call, and once the task has
		// set one, later calls skip this block.
		if (getEM() == null) {
			TaskI task = new POJOSmartgasConnectionTask(this, demoData);
			task.go(new ErrorMsgContainer("Connecting to " + getName()));
			// Only a synchronous task is sure to have set the EM by the time go returns, so the
			// assertion is made only in that case.
			if (!task.isAsynchronous()) {
				Assert.notNull(getEM(), "Expect an EM to be set the first time start a Tx");
			} else {
				Err.error("Starting a Tx s/not be asynchronous");
			}
			Err.pr("First time started a Tx in POJO DS for " + getName());
		}
	}
	
	@Override
	public void flush(Class[] cls) {
		Err.stack();
	}

	@Override
	public void set(int id, Object type) {
		Err.stack();
		
	}

	@Override
	public void flush() {
		Err.stack();
		
	}

	@Override
	public boolean isSessionCapable() {
		return false;
	}

	@Override
	public boolean isPersistent() {
		return false;
	}

	@Override
	public List query(Class cls) {
		Err.stack();
		// Callers get null, not an empty list.
		return null;
	}
}
