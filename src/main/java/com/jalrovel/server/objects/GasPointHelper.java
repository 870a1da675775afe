/*
 * Wraps a gas point, which must be non-null, keyed by its sample point name plus gas name.
 * Equality, hash code, description and lookup key all derive from that same pair, so they stay
 * consistent with each other.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.common.utils.Assert;

public class GasPointHelper implements CanBeEqualI
{
	private final GasPointI gasPoint;

	public GasPointHelper(final GasPointI gasPoint)
	{
		Assert.isFalse(gasPoint == null);
		this.gasPoint = gasPoint;
	}

	public int hashCodeByPK()
	{
		// Example: sample point name hash h1 and gas name hash h2 give 961*h1 + h2, with int
		// overflow wrapping silently.
		int result = 31 * (gasPoint.getSamplePointI().getName().hashCode());
		result = 31 * result + (gasPoint.getGasName().hashCode());
		return result;
	}

	public boolean equalsByPK(final Object other)
	{
		boolean e = false;
		String msg = null;
		GasPointI o = (GasPointI) other;
		if (gasPoint.getSamplePointI().getName().equals(o.getSamplePointI().getName()))
			if (gasPoint.getGasName().equals(o.getGasName()))
				e = true;
			else msg = "gas names different: " + gasPoint.getGasName() + ", " + o.getGasName();
		else msg = "samplePoints different: " + gasPoint.getSamplePointI().getName() + ", " + o.getSamplePointI()
				.getName();
		return e;
	}

	public String helperToString()
	{
		return gasPoint.getSamplePointI().getName() + " " + gasPoint.getGasName();
	}

	public String toKey()
	{
		return gasPoint.getSamplePointI().getName() + "|" + gasPoint.getGasName();
	}
}
