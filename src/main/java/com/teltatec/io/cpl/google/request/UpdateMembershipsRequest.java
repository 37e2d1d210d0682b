/*
 * Request carrying a Memberships collection for the UPDATE_MEMBERSHIPS capability. The
 * constructors take a whole collection, wrap a single Membership, or start empty with fresh
 * connection fields.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

public final class UpdateMembershipsRequest extends Request
{
	private static final long serialVersionUID = -5462371588871638084L;
	private final Memberships memberships;

	public UpdateMembershipsRequest()
	{
		super(new ConnectionFields());
		memberships = new Memberships();
	}

	/**
	 * Creates a new Memberships whose only entry is the given membership.
	 */
	public UpdateMembershipsRequest(final ConnectionFields connectionFields, final Membership membership)
	{
		super(connectionFields);
		this.memberships = new Memberships();
		this.memberships.add(membership);
	}

	/**
	 * The given collection is kept by reference rather than copied, so the caller and this request
	 * share it.
	 */
	public UpdateMembershipsRequest(final ConnectionFields connectionFields, final Memberships memberships)
	{
		super(connectionFields);
		this.memberships = memberships;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.UPDATE_MEMBERSHIPS;
	}

	public final Memberships getMemberships()
	{
		return this.memberships;
	}
}
