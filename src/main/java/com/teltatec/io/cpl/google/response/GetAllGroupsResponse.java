/*
 * Carries one page of groups from a get-all request together with a PullState. Each constructor
 * that takes no PullState creates a new one. Each constructor that takes no PageFields relies on
 * PagedResponse's no-argument constructor. Both fields are final, so after construction they can
 * be changed only through their own methods.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Groups;

@SuppressWarnings("WeakerAccess")
public final class GetAllGroupsResponse extends PagedResponse {
	private static final long serialVersionUID = -3770325031421951087L;

	private final PullState pullState;
	private final Groups groups;

	/**
	 * Gives an empty Groups list and a fresh PullState.
	 */
	public GetAllGroupsResponse() {
		pullState = new PullState();
		groups = new Groups();
	}

	public GetAllGroupsResponse(Groups groups) {
		pullState = new PullState();
		this.groups = groups;
	}

	public GetAllGroupsResponse(Groups groups, PageFields pageFields) {
		super(pageFields);
		pullState = new PullState();
		this.groups = groups;
	}

	public GetAllGroupsResponse(Groups groups, PullState pullState) {
		this.pullState = pullState;
		this.groups = groups;
	}

	public GetAllGroupsResponse(Groups groups, PageFields pageFields, PullState pullState) {
		super(pageFields);
		this.pullState = pullState;
		this.groups = groups;
	}

	public Groups getGroups() {
		return groups;
	}

	public PullState getPullState() {
		return pullState;
	}

	/**
	 * JsonIgnore keeps the capability type out of the serialized JSON, so only code sees
	 * GET_ALL_GROUPS.
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_GROUPS;
	}

}

//  End of File
