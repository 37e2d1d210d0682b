/*
 * A batch response for group deletion that reports DELETE_GROUPS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class DeleteGroupsResponse extends BatchGroupsResponse {
	private static final long serialVersionUID = -5350449507437813363L;

	/**
	 * Starts with an empty GroupAttempts so that attempts can be added at once.
	 */
	public DeleteGroupsResponse() {
		setGroupAttempts(new GroupAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addGroupAttempt calls throw.
	 */
	public DeleteGroupsResponse(GroupAttempts groupAttempts) {
		setGroupAttempts(groupAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_GROUPS;
	}

}

//  End of File
