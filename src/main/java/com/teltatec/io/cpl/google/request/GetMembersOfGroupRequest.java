/*
 * Paged request for the members of one Group, tagged GET_MEMBERS_OF_GROUP. Besides the page fields
 * from PagedRequest, it holds a PullState with start and end strings. Each constructor that takes
 * no PullState creates an empty one. Jackson builds instances through the four-argument creator,
 * matching JSON properties by name.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Group;

public final class GetMembersOfGroupRequest extends PagedRequest
{
	private static final long serialVersionUID = -6682054476592227284L;
	private final Group group;
	private final PullState pullState;

	public GetMembersOfGroupRequest()
	{
		super(new ConnectionFields());
		this.group = new Group();
		pullState = new PullState();
	}

	/**
	 * Page fields default to an empty PageFields through PagedRequest.
	 */
	public GetMembersOfGroupRequest(final ConnectionFields connectionFields, final Group group)
	{
		super(connectionFields);
		this.group = group;
		pullState = new PullState();
	}

	public GetMembersOfGroupRequest(final ConnectionFields connectionFields, final Group group, final PageFields pageFields)
	{
		super(connectionFields, pageFields);
		this.group = group;
		pullState = new PullState();
	}

	/**
	 * Keeps the given PullState, but page fields start as an empty map.
	 */
	public GetMembersOfGroupRequest(final ConnectionFields connectionFields, final Group group, final PullState pullState)
	{
		super(connectionFields);
		this.group = group;
		this.pullState = pullState;
	}

	/**
	 * Jackson passes null for any of these properties that the JSON lacks, so fields set here may
	 * be null. The other constructors never leave them null themselves.
	 */
	@JsonCreator
	public GetMembersOfGroupRequest(
		@JsonProperty("connectionFields") final ConnectionFields connectionFields,
		@JsonProperty("group") final Group group,
		@JsonProperty("pullState") final PullState pullState,
		@JsonProperty("pageFields") final PageFields pageFields)
	{
		super(connectionFields, pageFields);
		this.group = group;
		this.pullState = pullState;
	}

	public Group getGroup()
	{
		return group;
	}

	public final PullState getPullState()
	{
		return pullState;
	}

	/**
	 * Kept out of the JSON. The "type" property from Request's annotations names this class
	 * instead, under GET_ALL_MEMBERS rather than this constant's name.
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_MEMBERS_OF_GROUP;
	}

}
