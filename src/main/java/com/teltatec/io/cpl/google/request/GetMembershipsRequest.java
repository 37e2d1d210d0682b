/*
 * Request carrying a Memberships collection and reporting the GET_MEMBERSHIPS capability. A caller
 * supplies a ready collection or a single Membership. The no-arg form gives fresh connection
 * fields and an empty collection.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

public final class GetMembershipsRequest extends Request
{
	private static final long serialVersionUID = 8055512121308347800L;
	private final Memberships memberships;

	public GetMembershipsRequest()
	{
		super(new ConnectionFields());
		memberships = new Memberships();
	}

	/**
	 * Wraps the one membership in a new Memberships, so the request starts with exactly that
	 * entry.
	 */
	public GetMembershipsRequest(final ConnectionFields connectionFields, final Membership membership)
	{
		super(connectionFields);
		this.memberships = new Memberships();
		this.memberships.add(membership);
	}

	/**
	 * The collection passed as users is stored by reference, not copied. Changes made through
	 * either reference affect this request.
	 */
	public GetMembershipsRequest(final ConnectionFields connectionFields, final Memberships users)
	{
		super(connectionFields);
		this.memberships = users;
	}

	@JsonIgnore
	@Override
	public final CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_MEMBERSHIPS;
	}

	public final Memberships getMemberships()
	{
		return this.memberships;
	}
}
