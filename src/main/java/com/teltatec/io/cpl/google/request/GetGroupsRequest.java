/*
 * Request carrying a Groups collection and reporting the GET_GROUPS capability. Callers pass a
 * whole Groups or a single Group, or use the no-arg form, which starts with fresh connection
 * fields and an empty Groups.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

public final class GetGroupsRequest extends Request
{
	private static final long serialVersionUID = 3815765220299591687L;
	private final Groups groups;

	public GetGroupsRequest()
	{
		super(new ConnectionFields());
		groups = new Groups();
	}

	/**
	 * Builds a new Groups holding only the given group.
	 */
	public GetGroupsRequest(final ConnectionFields connectionFields, final Group group)
	{
		super(connectionFields);
		this.groups = new Groups();
		this.groups.add(group);
	}

	/**
	 * The Groups passed in (parameter users) is stored by reference, so later changes by the
	 * caller show through getGroups.
	 */
	public GetGroupsRequest(final ConnectionFields connectionFields, final Groups users)
	{
		super(connectionFields);
		this.groups = users;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_GROUPS;
	}

	public final Groups getGroups()
	{
		return this.groups;
	}
}
