/*
 * Pairs the users to create with connection fields held by Request; its capability type is always
 * CREATE_USERS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

/**
 * <p>
 * {@link Request} for creating a {@link Users} object.
 * </p>
 */
public final class CreateUsersRequest extends Request {

	private static final long serialVersionUID = -1015856186952934830L;

	private final Users users;

	/**
	 * Empty connection fields and an empty Users, so a bare instance can be filled through the
	 * collection returned by getUsers.
	 */
	public CreateUsersRequest() {
		super(new ConnectionFields());
		users = new Users();
	}
	
	public CreateUsersRequest(final ConnectionFields connectionFields, final User user) {
		super(connectionFields);
		users = new Users();
		this.users.add(user);
	}

	/**
	 * Stores the caller's Users object itself rather than a copy.
	 */
	public CreateUsersRequest(final ConnectionFields connectionFields,
			final Users users) {
		super(connectionFields);
		this.users = users;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonIgnore
	public final CapabilityType getCapabilityType() {
		return CapabilityType.CREATE_USERS;
	}

	public final Users getUsers() {
		return users;
	}

}
