package com.obrenex.server.persist.orm;

import com.obrenex.common.persist.MemoryData;
import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.Properties;

import org.apache.cayenne.access.DataContext;
import org.apache.cayenne.conf.Configuration;
import org.apache.cayenne.conf.DefaultConfiguration;

/**
 * Makes the entity manager a store connects through.
 */
public class EntityManagerFactory
{
	/**
	 * For an in-memory store: the actual entity manager is the data itself.
	 */
	public static SdzEntityManagerI createSdzEMI(final MemoryData data)
	{
		return new SdzEntityManagerI()
		{
			public Object getActualEM()
			{
				return data;
			}
		};
	}

	/**
	 * For a Cayenne store: a new DataContext of the domain configured by the file named
	 * configStringName (for example cayenne.xml). Null when that configuration cannot be loaded.
	 */
	public static SdzEntityManagerI createSdzEMI(ORMTypeEnum type, String configStringName, Properties properties, boolean session)
	{
		Assert.isTrue(type.isCayenne(), "Not a Cayenne ORM type: " + type);
		Configuration configuration = new DefaultConfiguration(configStringName);
		try
		{
			configuration.initialize();
		}
		catch(Exception e)
		{
			Err.error(e);
			return null;
		}
		final DataContext context = configuration.getDomain().createDataContext();
		return new SdzEntityManagerI()
		{
			public Object getActualEM()
			{
				return context;
			}
		};
	}
}
