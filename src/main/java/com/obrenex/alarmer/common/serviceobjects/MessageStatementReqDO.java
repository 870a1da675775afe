/*
 * Wraps a message string with a flag saying whether it can be cleared.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.MessageStatementDOI;

import java.io.Serializable;

public class MessageStatementReqDO implements Serializable, MessageStatementDOI
{
	private final String message;
	private final boolean clearable;

	/**
	 * A statement made this way is not clearable.
	 */
	public MessageStatementReqDO(String message)
	{
		this.message = message;
		this.clearable = false;
	}

	public MessageStatementReqDO(String message, boolean clearable)
	{
		this.message = message;
		this.clearable = clearable;
	}

	public String getMessage()
	{
		return this.message;
	}

	/**
	 * Equality rests on the message text alone, so two statements with the same text but different
	 * clearable flags are equal, which matches hashCode. message must be non-null for both
	 * methods.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		final MessageStatementReqDO msrdo = (MessageStatementReqDO) o;

		if (this.message.equals(msrdo.message) == false)
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		return this.message.hashCode();
	}

	public boolean isClearable()
	{
		return this.clearable;
	}

	public String toDetailedString()
	{
		return "CLEARABLE: " + this.clearable + ", MSG: " + this.message;
	}

	@Override
	public String toString()
	{
		return toDetailedString();
	}
}
