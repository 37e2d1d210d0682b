/*
 * A batch response for membership creation that reports CREATE_MEMBERSHIPS.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class CreateMembershipsResponse extends BatchMembershipsResponse {
	private static final long serialVersionUID = -6811270092368299649L;

	/**
	 * Starts with an empty MembershipAttempts so that attempts can be added at once.
	 */
	public CreateMembershipsResponse() {
		setMembershipAttempts(new MembershipAttempts());
	}

	/**
	 * Stores the given attempts as they are; a null here makes later addMembershipAttempt calls
	 * throw.
	 */
	public CreateMembershipsResponse(MembershipAttempts membershipAttempts) {
		setMembershipAttempts(membershipAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.CREATE_MEMBERSHIPS;
	}

}

//  End of File
