/*
 * Request carrying a Users collection and reporting the GET_USERS capability. Users come from a
 * whole collection or from one User wrapped in a new one. The no-arg form starts with fresh
 * connection fields and no users.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

public final class GetUsersRequest extends Request
{
	private static final long serialVersionUID = 3815765220299591687L;
	private final Users users;

	public GetUsersRequest()
	{
		super(new ConnectionFields());
		users = new Users();
	}

	/**
	 * Creates a new Users containing only the given user.
	 */
	public GetUsersRequest(final ConnectionFields connectionFields, final User user)
	{
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}

	/**
	 * Keeps the caller's Users object itself. Later edits to it change what this request carries.
	 */
	public GetUsersRequest(final ConnectionFields connectionFields, final Users users)
	{
		super(connectionFields);
		this.users = users;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_USERS;
	}

	public final Users getUsers()
	{
		return this.users;
	}
}
