/*
 * A batch response for user deletion that reports DELETE_USERS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class DeleteUsersResponse extends BatchUsersResponse {
	private static final long serialVersionUID = -6009838681412426387L;

	/**
	 * Starts with an empty UserAttempts so that attempts can be added at once.
	 */
	public DeleteUsersResponse() {
		setUserAttempts(new UserAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addUserAttempt calls throw.
	 */
	public DeleteUsersResponse(UserAttempts userAttempts) {
		setUserAttempts(userAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_USERS;
	}

}

//  End of File
