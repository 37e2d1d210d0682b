/*
 * A batch response for membership deletion that reports DELETE_MEMBERSHIPS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class DeleteMembershipsResponse extends BatchMembershipsResponse {
	private static final long serialVersionUID = -6698567982069652358L;


	/**
	 * Starts with an empty MembershipAttempts so that attempts can be added at once.
	 */
	public DeleteMembershipsResponse() {
		setMembershipAttempts(new MembershipAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addMembershipAttempt calls
	 * throw.
	 */
	public DeleteMembershipsResponse(MembershipAttempts membershipAttempts) {
		setMembershipAttempts(membershipAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_MEMBERSHIPS;
	}

}

//  End of File
