/*
 * Accepts named gas samples and stores collected values for a read time.
 */
package com.obrenex.alarmer.common.domain;

import java.util.Date;

public interface GasSamplesI {
	public void acceptSubstanceValue(final NamedGasSampleI namedGasSample);
	public void storeCollectedValues(final Date instantValueRead);
	public void setDoNotStore(boolean doNotStore,String note);
}
