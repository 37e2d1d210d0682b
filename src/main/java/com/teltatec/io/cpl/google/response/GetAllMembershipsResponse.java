/*
 * Carries one page of memberships from a get-all request together with a PullState. Each
 * constructor that takes no PullState creates a new one. Each constructor that takes no PageFields
 * relies on PagedResponse's no-argument constructor. Both fields are final, so the instances
 * passed in are kept for the life of the response.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Memberships;

@SuppressWarnings("WeakerAccess")
public final class GetAllMembershipsResponse extends PagedResponse {
	private static final long serialVersionUID = -3770325031421951087L;

	private final PullState pullState;
	private final Memberships memberships;

	/**
	 * Gives an empty Memberships list and a fresh PullState.
	 */
	public GetAllMembershipsResponse() {
		pullState = new PullState();
		memberships = new Memberships();
	}

	public GetAllMembershipsResponse(Memberships memberships) {
		pullState = new PullState();
		this.memberships = memberships;
	}

	public GetAllMembershipsResponse(Memberships memberships, PageFields pageFields) {
		super(pageFields);
		pullState = new PullState();
		this.memberships = memberships;
	}

	/**
	 * Keeps the caller's PullState, so the state is passed on rather than started anew.
	 */
	public GetAllMembershipsResponse(Memberships memberships, PullState pullState) {
		this.pullState = pullState;
		this.memberships = memberships;
	}

	public GetAllMembershipsResponse(Memberships memberships, PageFields pageFields, PullState pullState) {
		super(pageFields);
		this.pullState = pullState;
		this.memberships = memberships;
	}

	public Memberships getMemberships() {
		return memberships;
	}

	public PullState getPullState() {
		return pullState;
	}

	/**
	 * JsonIgnore keeps the capability type out of the serialized JSON, so only code sees
	 * GET_ALL_MEMBERSHIPS.
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_MEMBERSHIPS;
	}

}

//  End of File
