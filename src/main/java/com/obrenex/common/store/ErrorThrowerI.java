package com.obrenex.common.store;

import java.util.List;

/**
 * Reports the application errors (for example failed validations) that a store met.
 */
public interface ErrorThrowerI
{
	void throwApplicationError(List list);
}
