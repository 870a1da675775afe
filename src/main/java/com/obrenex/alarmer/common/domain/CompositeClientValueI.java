package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.util.List;

/** A set manager, where every set value refers to the same Entity, same alpha ID; do not verify. Assert the type of the composite */
public interface CompositeClientValueI extends ClientValueI {

/**
 * The added value is not checked to belong to the same entity.
 */
public void add( ClientValueI clientValue );

public List<ClientValueI> getClientValues();

/**
* @return The latest value
*/
@Override
public ValueAtTimeI getValueAtTime();

@Override
public void setEmergencyRaised(boolean b);

}
