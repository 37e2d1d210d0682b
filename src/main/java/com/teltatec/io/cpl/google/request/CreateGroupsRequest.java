/*
 * Carries the groups to create together with the connection fields, which go to the Request
 * superclass; the capability type is fixed to CREATE_GROUPS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

/**
 * <p>
 * {@link Request} for creating a {@link Groups} object.
 * </p>
 */
public final class CreateGroupsRequest extends Request {

	private static final long serialVersionUID = -1015856186952934830L;

	private final Groups groups;

	/**
	 * Starts with empty connection fields and an empty Groups, so this form never leaves groups
	 * null.
	 */
	public CreateGroupsRequest() {
		super(new ConnectionFields());
		groups = new Groups();
	}
	
	public CreateGroupsRequest(final ConnectionFields connectionFields, final Group group) {
		super(connectionFields);
		groups = new Groups();
		groups.add(group);
	}

	/**
	 * Keeps the caller's Groups reference with no copy, so later changes by the caller show up
	 * here.
	 */
	public CreateGroupsRequest(final ConnectionFields connectionFields,
			final Groups groups) {
		super(connectionFields);
		this.groups = groups;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonIgnore
	public final CapabilityType getCapabilityType() {
		return CapabilityType.CREATE_GROUPS;
	}

	public final Groups getGroups() {
		return groups;
	}

}
