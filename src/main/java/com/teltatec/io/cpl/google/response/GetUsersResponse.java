package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetUserRequest} call.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetUserRequest
 */
public final class GetUsersResponse extends BatchUsersResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 6256561114092289397L;

	/**
	 * Default constructor.
	 */
	public GetUsersResponse()
	{
		// Gives the default response an empty UserAttempts instead of leaving it unset.
		setUserAttempts(new UserAttempts());
	}

	/**
	 * Constructor specifying UserAttempts.
	 *
	 * @param userAttempts the UserAttempts.
	 */
	public GetUsersResponse(UserAttempts userAttempts)
	{
		// The argument is handed to the superclass setter as is, null included.
		setUserAttempts(userAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		// Jackson excludes it because the class determines the value.
		return CapabilityType.GET_USERS;
	}
}
