/*
 * Carries one page of users from a get-all request together with a PullState. Each constructor
 * that takes no PullState creates a new one. Each constructor that takes no PageFields relies on
 * PagedResponse's no-argument constructor. Both fields are final and cannot be replaced after
 * construction.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Users;

@SuppressWarnings("WeakerAccess")
public final class GetAllUsersResponse extends PagedResponse {
	private static final long serialVersionUID = 3305364691972047418L;

	private final PullState pullState;
	private final Users users;

	/**
	 * Gives an empty Users list and a fresh PullState.
	 */
	public GetAllUsersResponse() {
		pullState = new PullState();
		users = new Users();
	}

	public GetAllUsersResponse(Users users) {
		pullState = new PullState();
		this.users = users;
	}

	public GetAllUsersResponse(Users users, PageFields pageFields) {
		super(pageFields);
		pullState = new PullState();
		this.users = users;
	}

	public GetAllUsersResponse(Users users, PullState pullState) {
		this.pullState = pullState;
		this.users = users;
	}

	public GetAllUsersResponse(Users users, PageFields pageFields, PullState pullState) {
		super(pageFields);
		this.pullState = pullState;
		this.users = users;
	}

	public Users getUsers() {
		return users;
	}

	public PullState getPullState() {
		return pullState;
	}

	/**
	 * JsonIgnore keeps the capability type out of the serialized JSON, so only code sees
	 * GET_ALL_USERS.
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_USERS;
	}

}

//  End of File
