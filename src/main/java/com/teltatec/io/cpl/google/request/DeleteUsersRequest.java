/*
 * Lists the users to delete alongside the connection fields held by Request; the capability type
 * is fixed to DELETE_USERS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

/**
 * <p>
 * {@link DeleteUsersRequest} for deleting a set of {@link Users}.
 * </p>
 */
public final class DeleteUsersRequest extends Request {

	private static final long serialVersionUID = -4507316078231093396L;

	private final Users users;

	public DeleteUsersRequest() {
		super(new ConnectionFields());
		this.users = new Users();
	}

	/**
	 * Builds a fresh Users containing just the given user, so one-user and many-user callers end
	 * up with the same field shape.
	 */
	public DeleteUsersRequest(final ConnectionFields connectionFields,
			final User user) {
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}

	public DeleteUsersRequest(final ConnectionFields connectionFields,
			final Users users) {
		super(connectionFields);
		this.users = users;
	}

	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		// Marked @JsonIgnore because the type is implied by the class and need not travel in the
		// JSON.
		return CapabilityType.DELETE_USERS;
	}

	public final Users getUsers() {
		return users;
	}
}
