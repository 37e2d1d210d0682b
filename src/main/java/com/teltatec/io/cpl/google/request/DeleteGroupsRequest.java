/*
 * Names the groups to delete, carries connection fields through Request, and ties them to the
 * DELETE_GROUPS capability type.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

/**
 * <p>
 * {@link DeleteGroupsRequest} for Deleting {@link Groups}.
 * </p>
 */
public final class DeleteGroupsRequest extends Request {

	private static final long serialVersionUID = 7545228773130500756L;

	private final Groups groups;

	public DeleteGroupsRequest() {
		super(new ConnectionFields());
		this.groups = new Groups();
	}
	
	/**
	 * No check is made on group before it is added to the new Groups.
	 */
	public DeleteGroupsRequest(final ConnectionFields connectionFields, final Group group) {
		super(connectionFields);
		this.groups = new Groups();
		this.groups.add(group);
	}

	public DeleteGroupsRequest(final ConnectionFields connectionFields,
			final Groups groups) {
		super(connectionFields);
		this.groups = groups;
	}

	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_GROUPS;
	}

	/**
	 * Returns the live collection, so items added through it become part of the request.
	 */
	public final Groups getGroups() {
		return groups;
	}
}
