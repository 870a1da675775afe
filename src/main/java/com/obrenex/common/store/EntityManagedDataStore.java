package com.obrenex.common.store;

import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.ErrorMsgContainer;
import com.obrenex.server.store.DomainQueries;

import java.util.ArrayList;
import java.util.List;

/**
 * A store over the classes it is given, whose objects are reached through an entity manager. The
 * entity manager is set once the store has connected; the store's domain queries run through it.
 */
public abstract class EntityManagedDataStore extends DataStore implements EntityManagedDataStoreI
{
	private final ConnectionTypeEnum connectionType;
	private Class[] classes;
	private final List<List> extents = new ArrayList<List>();
	private SdzEntityManagerI em;
	private DomainQueries domainQueries;
	private boolean onTx;

	protected EntityManagedDataStore(boolean persistent, ConnectionTypeEnum connectionType)
	{
		super(persistent);
		this.connectionType = connectionType;
	}

	public abstract void flush(Class[] cls);

	public abstract boolean isSessionCapable();

	public ConnectionTypeEnum getConnectionType()
	{
		return connectionType;
	}

	public void setClasses(Class[] classes)
	{
		this.classes = classes;
	}

	/**
	 * Adds one class's objects to the data loaded into this store.
	 */
	public void addExtent(List extent)
	{
		extents.add(extent);
	}

	@Override
	public SdzEntityManagerI getEM()
	{
		return em;
	}

	/**
	 * A null entity manager means the connection failed, which is flagged on err.
	 */
	public void setEM(SdzEntityManagerI em, ErrorMsgContainer err)
	{
		this.em = em;
		if(em == null && err != null)
		{
			err.isInError = true;
		}
	}

	/**
	 * Run once connected: loads the lookup data.
	 */
	public void postConnection()
	{
		initLookups();
	}

	/**
	 * This store has no lookup data of its own.
	 */
	protected void initLookups()
	{
	}

	public DomainQueries getDomainQueries()
	{
		return domainQueries;
	}

	/**
	 * The queries are run against this store's entity manager.
	 */
	public void setDomainQueries(DomainQueries domainQueries)
	{
		this.domainQueries = domainQueries;
		domainQueries.setDataStore(this);
	}

	public void startTx()
	{
		startTx(null);
	}

	public void startTx(String forWhat)
	{
		Err.pr(AppNote.TXN, "Start Tx <" + forWhat + "> on " + this);
		onTx = true;
	}

	/**
	 * Ends the transaction; true when it committed.
	 */
	public boolean commitTx()
	{
		onTx = false;
		return true;
	}

	public boolean isOnTx()
	{
		return onTx;
	}
}
