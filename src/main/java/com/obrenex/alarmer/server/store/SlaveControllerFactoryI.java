/*
 * Declares two factory methods. One builds a MasterI controller from properties, substances, an
 * OPC type table and domain factories, and may throw ExitException. The other builds a RegisterIO
 * from a server object, a property name, a line parser, a fake-register substitute, a class name
 * and a confirmation sleep time.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.PropertiesHelperI;
import com.obrenex.alarmer.common.domain.TubeBundleReadingAcceptorI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.common.utils.ExitException;
import com.obrenex.server.store.FakeRegisterSubstitute;
import com.obrenex.server.store.RHSOfPropertyLineParserI;
import com.obrenex.server.store.RegisterIO;

import java.util.List;

public interface SlaveControllerFactoryI {

	MasterI newSlaveController(boolean keepRunning,
			PropertiesHelperI propertiesHelper, AllSubstancesI allSubstances,
			ValueAtTimeFactoryI valueAtTimeFactoryI,
			DomainFactoryI domainFactoryI,
			OpcTypes opcTypes,
			TubeBundleReadingAcceptorI tubeBundleReadingAcceptor)
		throws ExitException;

	/**
	 * server_maybe_null is typed Object; apart from propValueAsClass, the other arguments match
	 * those of the OdenseRegisterIO constructor that takes complex names.
	 */
	RegisterIO newRegisterIO(Object server_maybe_null,
			String propertyName,
			RHSOfPropertyLineParserI parser,
			FakeRegisterSubstitute fakeRegisterSubstitute,
			String propValueAsClass,
			int confirmationSleepTime,
			List<ComplexName> complexNames);
}
