/*
 * Request carrying a Groups collection for the UPDATE_GROUPS capability. Groups come from a ready
 * collection or one Group wrapped in a new collection. The no-arg form starts with fresh
 * connection fields and an empty Groups.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

public final class UpdateGroupsRequest extends Request
{
	private static final long serialVersionUID = -1015856186952934830L;
	private final Groups groups;

	public UpdateGroupsRequest()
	{
		super(new ConnectionFields());
		groups = new Groups();
	}

	/**
	 * Builds a new Groups holding just the given group.
	 */
	public UpdateGroupsRequest(final ConnectionFields connectionFields, final Group group)
	{
		super(connectionFields);
		this.groups = new Groups();
		this.groups.add(group);
	}

	/**
	 * Stores the caller's Groups by reference, so outside changes to it show up in getGroups.
	 */
	public UpdateGroupsRequest(final ConnectionFields connectionFields, final Groups groups)
	{
		super(connectionFields);
		this.groups = groups;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.UPDATE_GROUPS;
	}

	public final Groups getGroups()
	{
		return this.groups;
	}
}
