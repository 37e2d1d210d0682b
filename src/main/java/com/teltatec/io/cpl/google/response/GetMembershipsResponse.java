package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetMembershipsRequest} requests.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetMembershipsRequest
 */
public final class GetMembershipsResponse extends BatchMembershipsResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = -5831124472123031730L;

	/**
	 * Default constructor.
	 */
	public GetMembershipsResponse()
	{
		/**
		 * Create a null object
		 */
		setMembershipAttempts(new MembershipAttempts());
	}

	/**
	 * Constructor specifying MembershipAttempts.
	 *
	 * @param membershipAttempts the MembershipAttempts.
	 */
	public GetMembershipsResponse(MembershipAttempts membershipAttempts)
	{
		// The given MembershipAttempts goes to the superclass setter unchanged. Unlike the default
		// constructor, this one does not supply an empty collection.
		setMembershipAttempts(membershipAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		// Not serialized by Jackson; the capability type depends only on this class.
		return CapabilityType.GET_MEMBERSHIPS;
	}
}
