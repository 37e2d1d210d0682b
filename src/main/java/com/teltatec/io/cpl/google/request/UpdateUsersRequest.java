/*
 * Request carrying a Users collection for the UPDATE_USERS capability. Callers pass a ready
 * collection or one User that gets wrapped. The no-arg form starts with fresh connection fields
 * and an empty Users.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

public final class UpdateUsersRequest extends Request
{
	private static final long serialVersionUID = -6851768336983615326L;
	private final Users users;

	public UpdateUsersRequest()
	{
		super(new ConnectionFields());
		users = new Users();
	}

	/**
	 * Wraps the single user in a new Users, giving a one-element collection.
	 */
	public UpdateUsersRequest(final ConnectionFields connectionFields, final User user)
	{
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}

	/**
	 * Keeps the given Users object itself, so edits made to it elsewhere appear in getUsers.
	 */
	public UpdateUsersRequest(final ConnectionFields connectionFields, final Users users)
	{
		super(connectionFields);
		this.users = users;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.UPDATE_USERS;
	}

	public final Users getUsers()
	{
		return this.users;
	}
}
