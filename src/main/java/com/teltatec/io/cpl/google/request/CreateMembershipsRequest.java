/*
 * Bundles the memberships to create with the connection fields passed up to Request, and reports
 * CREATE_MEMBERSHIPS as its capability type.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

/**
 * <p>
 * {@link Request} for creating {@link Memberships} on a CPL
 * Implementation.
 * </p>
 */
public final class CreateMembershipsRequest extends Request {

	private static final long serialVersionUID = 4309644619539190724L;

	private final Memberships memberships;

	public CreateMembershipsRequest() {
		super(new ConnectionFields());
		memberships = new Memberships();
	}
	
	/**
	 * Wraps a single membership in a new Memberships, so callers with one item get the same shape
	 * as the collection form.
	 */
	public CreateMembershipsRequest(final ConnectionFields connectionFields, final Membership membership) {
		super(connectionFields);
		memberships = new Memberships();
		this.memberships.add(membership);
	}

	public CreateMembershipsRequest(final ConnectionFields connectionFields,
			final Memberships memberships) {
		super(connectionFields);
		this.memberships = memberships;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonIgnore
	public final CapabilityType getCapabilityType() {
		// The type follows from the class itself, which is why @JsonIgnore keeps it out of the
		// serialized request.
		return CapabilityType.CREATE_MEMBERSHIPS;
	}

	public final Memberships getMemberships() {
		return memberships;
	}

}
