package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetGroupsRequest} calls.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetGroupsRequest
 */
public final class GetGroupsResponse extends BatchGroupsResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = 6853666981831088022L;

	/**
	 * Default constructor.
	 */
	public GetGroupsResponse()
	{
		/**
		 * Create a null object
		 */
		setGroupAttempts(new GroupAttempts());
	}

	/**
	 * Constructor specifying GroupAttempts.
	 *
	 * @param groupAttempts the GroupAttempts.
	 */
	public GetGroupsResponse(GroupAttempts groupAttempts)
	{
		// The given GroupAttempts goes to the superclass setter as is. No empty collection is put
		// in its place the way the default constructor does.
		setGroupAttempts(groupAttempts);
	}


	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		// Excluded from Jackson output; the value depends only on the class.
		return CapabilityType.GET_GROUPS;
	}
}
