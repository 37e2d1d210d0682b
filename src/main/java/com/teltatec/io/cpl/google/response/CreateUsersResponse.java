/*
 * A batch response for user creation that reports CREATE_USERS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class CreateUsersResponse extends BatchUsersResponse {
	private static final long serialVersionUID = 6256561114092289397L;

	/**
	 * Starts with an empty UserAttempts so that attempts can be added at once.
	 */
	public CreateUsersResponse() {
		setUserAttempts(new UserAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addUserAttempt calls throw.
	 */
	public CreateUsersResponse(UserAttempts userAttempts) {
		setUserAttempts(userAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.CREATE_USERS;
	}

}

//  End of File
