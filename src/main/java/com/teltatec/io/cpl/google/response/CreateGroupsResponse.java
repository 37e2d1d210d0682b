/*
 * A batch response for group creation that reports CREATE_GROUPS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class CreateGroupsResponse extends BatchGroupsResponse {
	private static final long serialVersionUID = 6256561114092289397L;

	/**
	 * Starts with an empty GroupAttempts so that attempts can be added at once.
	 */
	public CreateGroupsResponse() {
		setGroupAttempts(new GroupAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addGroupAttempt calls throw.
	 */
	public CreateGroupsResponse(GroupAttempts groupAttempts) {
		setGroupAttempts(groupAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.CREATE_GROUPS;
	}

}

//  End of File
