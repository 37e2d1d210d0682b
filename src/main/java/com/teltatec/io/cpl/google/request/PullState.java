/*
 * Immutable pair of start and end state strings carried by the paged membership requests.
 */
package com.teltatec.io.cpl.google.request;

import java.io.Serializable;

public final class PullState implements Serializable
{
	private static final long serialVersionUID = -3170196075692596798L;
	private final String startState;
	private final String endState;

	/**
	 * Uses empty strings rather than null, so both getters return non-null values on a default
	 * instance.
	 */
	public PullState()
	{
		this.startState = "";
		this.endState = "";
	}

	public PullState(final String startState, final String endState)
	{
		this.startState = startState;
		this.endState = endState;
	}

	public final String getStartState()
	{
		return startState;
	}

	public final String getEndState()
	{
		return endState;
	}

}
