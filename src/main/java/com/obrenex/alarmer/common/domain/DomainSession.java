/*
 * Holds one lazily created instance each of the domain, value-at-time, danger-colour-scheme and
 * role-enum factories in static fields, so every caller in the process shares them. Each private
 * getter loads a fixed implementation class by name with Class.forName and newInstance on first
 * use, so this package has no compile-time link to those classes; the public getters just
 * delegate.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Err;

public class DomainSession {
	private static DomainFactoryI domainFactory;
	private static ValueAtTimeFactoryI valueFactory;
	private static DangerColourSchemeFactoryI colourFactory;
	private static RoleEnumFactoryI roleEnumFactory;
	private static DomainFactoryI getDomainFactory() {
		if (domainFactory==null) {
			try {
				// newInstance needs an accessible no-argument constructor; lacking one raises
				// InstantiationException or IllegalAccessException, caught below.
				domainFactory = (DomainFactoryI)Class.forName("com.obrenex.alarmer.common.impl.DomainFactory").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				// On a load or construction failure the field stays null; if Err.error returns,
				// null is handed back and the next call tries again.
				Err.error(e);
			}
		}
		return domainFactory;
	}
	private static ValueAtTimeFactoryI getValueFactory() {
		if (valueFactory==null) {
			try {
				valueFactory = (ValueAtTimeFactoryI)Class.forName("com.obrenex.alarmer.common.impl.ValueAtTimeFactory").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				Err.error(e);
			}
		}
		return valueFactory;
	}
	private static DangerColourSchemeFactoryI getColourFactory() {
		if (colourFactory==null) {
			try {
				colourFactory = (DangerColourSchemeFactoryI)Class.forName("com.obrenex.alarmer.common.impl.DangerColourSchemeFactory").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				Err.error(e);
			}
		}
		return colourFactory;
	}
	private static RoleEnumFactoryI getRoleEnumFactory() {
		if (roleEnumFactory==null) {
			try {
				roleEnumFactory = (RoleEnumFactoryI)Class.forName("com.obrenex.alarmer.common.impl.RoleEnumFactory").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				Err.error(e);
			}
		}
		return roleEnumFactory;
	}
	public static DomainFactoryI getDomainFactoryInstance(){
		return DomainSession.getDomainFactory();
	}
	public static ValueAtTimeFactoryI getValueAtTimeFactoryInstance(){
		return DomainSession.getValueFactory();
	}
	public static DangerColourSchemeFactoryI getDangerColourSchemeFactoryInstance(){
		return DomainSession.getColourFactory();
	}
	public static RoleEnumFactoryI getRoleEnumFactoryInstance() {
		return DomainSession.getRoleEnumFactory();
	}
}
