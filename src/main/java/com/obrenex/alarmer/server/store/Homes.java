/*
 * Fixes the server's home directory, its etc directory and its map directory at construction,
 * along with whether it runs on Unix.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.FileUtils;
import com.obrenex.common.utils.Utils;

public class Homes
{
    public final String home;
    public final String etc;
    public final String map;
    public final boolean onUnix;

	static public Homes newInstance(final String aHome,
                                    final String aEtc,
                                    final boolean aOnUnix)
	{
		return new Homes(aHome, aEtc, aOnUnix);
	}

    static public Homes newInstance(final String aHome,
                                    final boolean aOnUnix)
	{
		return new Homes(aHome, null, aOnUnix);
	}

    private Homes(final String aHome,
        		  final String anEtc,
                  final boolean aOnUnix)
    {
        Err.pr("Constructing homes with: <" + aHome + "> and <" + anEtc + ">");
        this.home = aHome;
        this.onUnix = aOnUnix;
		// A null or blank etc falls back to home plus "/etc", so home "/opt/al" gives
		// "/opt/al/etc"; any other value must name an existing path or the assertion fails.
		if (anEtc == null) {
			this.etc = this.home + "/etc";
		} else {
			if (! Utils.isBlank(anEtc)) {
				Assert.isTrue(FileUtils.fileExists(anEtc), "Supposed to be a directory: " + anEtc);
				this.etc = anEtc;
			} else {
				this.etc = this.home + "/etc";
			}
		}

        // Always derived from home, whatever etc was.
        this.map = this.home + "/map";
    }
}
