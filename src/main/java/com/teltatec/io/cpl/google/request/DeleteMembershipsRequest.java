/*
 * Holds the memberships to remove together with connection fields kept by Request, and always
 * reports DELETE_MEMBERSHIPS as its capability type.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

/**
 * <p>
 * {@link Request} for deleting a {@link Memberships} from a CPL
 * Implementation.
 * </p>
 */
public final class DeleteMembershipsRequest extends Request {

	private static final long serialVersionUID = 7095334459716365766L;

	/**
	 * Final, so the reference is fixed at construction; its contents can still change through
	 * getMemberships.
	 */
	private final Memberships memberships;

	public DeleteMembershipsRequest() {
		super(new ConnectionFields());
		this.memberships = new Memberships();
	}

	public DeleteMembershipsRequest(final ConnectionFields connectionFields,
			final Membership membership) {
		super(connectionFields);
		this.memberships = new Memberships();
		this.memberships.add(membership);
	}

	/**
	 * Unlike the single-item form, the passed collection becomes the field directly; a null here
	 * leaves getMemberships returning null.
	 */
	public DeleteMembershipsRequest(final ConnectionFields connectionFields,
			final Memberships memberships) {
		super(connectionFields);
		this.memberships = memberships;
	}

	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_MEMBERSHIPS;
	}

	public final Memberships getMemberships() {
		return memberships;
	}
}
